package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public interface IFormSavePropConfigService {
    public void savePropConfig(JSONObject json, JSONObject formObject, AtomicInteger propCondigCount);
    public void dealPropCondig(String fatherTempleteCode,JSONObject json, AtomicInteger templateCount, AtomicInteger propCondigCount, JSONObject formObject);
}
