/*
 * Declares saving a template from properties and request JSON, with a caller-supplied
 * AtomicInteger status.
 */
package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public interface IFormSaveTemplateService {
    public void saveTemplate(JSONObject properties, JSONObject json, AtomicInteger status);
}
