package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public interface IFormSaveModuleService {
    public void saveModule(JSONObject json, JSONObject formObject, AtomicInteger moduleCount);
    public void dealModule(String tenantTmplCode, String code, AtomicInteger templateCount, AtomicInteger moduleCount, JSONObject formObject);
}
