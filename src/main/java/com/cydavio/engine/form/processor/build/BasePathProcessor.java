/*
 * Default path-dependency build: evaluates the element's dependField as a JSONPath against
 * paramJson and writes the result, as a string, under the "data" key of dataJson.
 */
package com.cydavio.engine.form.processor.build;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.IBuildPathDependClassProcessor;

/**
 * 路径依赖
 *
 */
public abstract class BasePathProcessor implements IBuildPathDependClassProcessor {


    @Override
    public void build(FormPropConfig element, JSONObject paramJson, JSONObject dataJson) {
        // 默认为提取路径
        Object obj = JSONPath.eval(paramJson, element.getDependField());
        // A path that matches nothing yields null, stored as an empty string so "data" is always a
        // String; e.g. path $.user.id over {"user":{"id":7}} stores "7".
        if (obj != null) {
            dataJson.put("data", obj.toString());
        } else {
            dataJson.put("data", "");
        }
    }
}
