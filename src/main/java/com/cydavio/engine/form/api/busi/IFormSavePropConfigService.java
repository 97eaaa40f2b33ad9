/*
 * Declares saving property configs from a properties object, and dealPropCondig for handling one
 * property entry.
 */
package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public interface IFormSavePropConfigService {
    public void savePropConfig(JSONObject properties, JSONObject json, AtomicInteger status);
    /**
     * Status and sequence are mutable AtomicIntegers supplied by the caller.
     */
    public void dealPropCondig(String propKey, JSONObject propProperty, AtomicInteger status, AtomicInteger sequence, JSONObject json);
}
