/*
 * Declares saving modules from a properties object, and dealModule for handling one module key and
 * value.
 */
package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public interface IFormSaveModuleService {
    public void saveModule(JSONObject properties, JSONObject json, AtomicInteger status);
    /**
     * Status and sequence are mutable AtomicIntegers supplied by the caller.
     */
    public void dealModule(String moduleKey, String moduleValue, AtomicInteger status, AtomicInteger sequence, JSONObject json);
}
