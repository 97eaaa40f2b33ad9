/*
 * Declares saving module-property relations from properties and request JSON, with a mutable
 * AtomicInteger status that the caller passes in.
 */
package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public interface IFormSaveModulePropRelService {
    public void saveModulePropRel(JSONObject properties, JSONObject json, AtomicInteger status);
}
