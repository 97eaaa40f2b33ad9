/*
 * Turns a module's button relations into front-end button entries: each relation's property config
 * is loaded by id and rendered as an object holding the id, the button text and the function code
 * to run.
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
 * 按钮
 *
 */
@Component
public class ButtonModuleProcessor extends BaseModuleProcessor
{
    @Autowired
    IFormPropConfigService propConfigService;

    @Override
    protected void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement ,
            JSONObject paramJson) {
        // A relation whose config lookup returns null adds nothing, so the button list can be
        // shorter than the relation list.
        FormPropConfig element = propConfigService.selectFormPropConfigById(moduleElement.getPropId());
        if(element!=null){
            JSONObject elementJson = new JSONObject();
            elementJson.put("id", element.getPropCode());
            elementJson.put("buttonText", element.getPropName());
            elementJson.put("buttonFun", element.getHtmlDealCode());
            elementArray.add(elementJson);
        }
    }

}
