/*
 * Reads the first catalogue code under factor.category in the request context and returns it as
 * this factor's value, logging it at debug level.
 */
package com.cydavio.engine.form.processor.build.factor;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.engine.form.processor.build.BaseFactorProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CataloguesFactorProcessor extends BaseFactorProcessor {

    private static final Logger log = LoggerFactory.getLogger(CataloguesFactorProcessor.class);

    @Override
    public String getFactorValue(JSONObject context) {
        // Takes element [0] of the cataloguesCode array; a missing path yields null.
        String factorValue = (String) JSONPath.eval(context, "$.factor.category.cataloguesCode[0]");
        log.debug("商品分类影响因素 (CataloguesFactor)解析之后值：{}",factorValue);
        return factorValue;
    }
}
