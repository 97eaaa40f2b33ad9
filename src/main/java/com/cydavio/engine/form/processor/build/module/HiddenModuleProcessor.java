/*
 * Emits a hidden element for one module prop, copying code, name, layout and default value from
 * the config, and taking realValue from the value the base class resolves into dataJson.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BaseModuleProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
     * @描述: [隐藏字段]
     */
@Component
public class HiddenModuleProcessor extends BaseModuleProcessor {

    @Autowired
    IFormPropConfigService propConfigService;

    @Override
    protected void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement, JSONObject paramJson) {
        FormPropConfig element = propConfigService.selectFormPropConfigById(moduleElement.getPropId());
        //添加元素配置
        JSONObject elementJson = new JSONObject();
        elementJson.put("elType","hidden");
        elementJson.put("code", element.getPropCode());
        elementJson.put("label", element.getPropName());
        // The layout is stored here as the raw string, whereas GoodsProductBaseAttrModuleProcessor
        // parses it to an int.
        elementJson.put("col",moduleElement.getLayout());
        elementJson.put("defaultVal",element.getDefaultValue());
        //组装元素值
        JSONObject dataJson = new JSONObject();
        super.getElementValue(dataJson,element,paramJson);
        // getString returns the data as text, so an object or array value becomes its JSON string,
        // and absent data gives null.
        elementJson.put("realValue",dataJson.getString("data"));
        elementArray.add(elementJson);
    }

}
