/*
 * Lets the base build resolve the field's real value, then tags it with dataType "object". Unlike
 * the array handler, it leaves the stored value untouched.
 */
package com.cydavio.engine.form.processor.build.path;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BasePathProcessor;

import org.springframework.stereotype.Component;

/**
 * object类型处理类
 *
 */
@Component
public class ObjectPathProcessor extends BasePathProcessor {
    @Override
    public void build(FormPropConfig element, JSONObject paramJson, JSONObject dataJson) {
        // 父方法处理真实值
        super.build(element, paramJson, dataJson);
        dataJson.put("dataType", "object");
    }
}
