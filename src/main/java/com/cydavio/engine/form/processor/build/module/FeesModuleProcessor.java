/*
 * Extends the common module build by first adding the module's receipt relation code to the
 * comma-separated pathParams in the shared parameters, then delegating to the inherited build.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import org.springframework.stereotype.Component;

@Component
public class FeesModuleProcessor extends CommonModuleProcessor
{
    @Override
    protected void moduleList(JSONArray components ,FormTemplateModuleRel templateModule ,
            JSONObject paramJson)
    {
        String receiptRelCode = templateModule.getReceiptRelCode();
        if(StringUtils.isNotEmpty(receiptRelCode)){
            String pathParams = paramJson.getString("pathParams");
            // An existing value "a" with code "b" becomes "a,b", and an empty value becomes just
            // "b". The change stays on paramJson after the call.
            paramJson.put("pathParams",StringUtils.isNotEmpty(pathParams)?pathParams.concat(",").concat(receiptRelCode):receiptRelCode);       }

        super.moduleList(components, templateModule, paramJson);
    }
}
