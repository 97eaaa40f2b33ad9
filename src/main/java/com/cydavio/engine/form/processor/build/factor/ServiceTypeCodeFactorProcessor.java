/*
 * Returns factor.serviceTypeCode from the request context as this factor's value; a missing path
 * gives null, and a non-string value makes the cast throw.
 */
package com.cydavio.engine.form.processor.build.factor;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.engine.form.processor.build.BaseFactorProcessor;

import org.springframework.stereotype.Component;

@Component
public class ServiceTypeCodeFactorProcessor extends BaseFactorProcessor {

    @Override
    public String getFactorValue(JSONObject context) {
        return (String) JSONPath.eval(context, "$.factor.serviceTypeCode");
    }
}
