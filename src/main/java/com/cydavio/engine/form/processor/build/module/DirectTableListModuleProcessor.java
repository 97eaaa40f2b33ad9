/*
 * Renders a module as a single multipleTable element instead of one control per property. Every
 * property relation becomes a column descriptor, and the row data is taken from the request
 * parameters by a JSONPath expression. It replaces the per-collection hook, and the per-element
 * hook throws UnsupportedOperationException.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BaseModuleProcessor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 直接表格模块
 *
 */
@Component
public class DirectTableListModuleProcessor extends BaseModuleProcessor
{
    @Autowired
    private IFormPropConfigService propConfigService;

   @Override
    protected void dealModuleElements(JSONObject componentJson ,List<FormModulePropRel> moduleElements ,
            JSONObject paramJson)
    {
        // This stays an empty array when no property has a depend field. Otherwise it holds the
        // result of the last depend field evaluated, because each match overwrites it.
        Object tableData = new JSONArray();
        JSONArray colData = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        JSONArray elements = new JSONArray();
        for(FormModulePropRel formModulePropRel:moduleElements){
            // There is no null check, so every relation's property id must resolve to a config.
            FormPropConfig formPropConfig = propConfigService.selectFormPropConfigById(formModulePropRel.getPropId());
            JSONObject colEle = new JSONObject();
            //控件类型
            colEle.put("type",formPropConfig.getHtmlType());
            //控件名称
            colEle.put("label",formPropConfig.getPropName());
            //控件code
            colEle.put("value",formPropConfig.getPropCode());
            colData.add(colEle);
            // 路径对接原始值
            if(StringUtils.isNotEmpty(formPropConfig.getDependField())){
                String dependField = formPropConfig.getDependField();
                // The path is evaluated against the whole parameter object; a path that matches
                // nothing yields null.
                tableData = JSONPath.eval(paramJson,dependField);
            }
        }
        jsonObject.put("elType","multipleTable");
        jsonObject.put("colData",colData);
        jsonObject.put("tableData",tableData);
        elements.add(jsonObject);
        // Any elements already on the component are replaced by this one-entry array.
        componentJson.put("elements",elements);

    }

    @Override
    protected void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement, JSONObject paramJson) {
       throw new UnsupportedOperationException();
    }

}
