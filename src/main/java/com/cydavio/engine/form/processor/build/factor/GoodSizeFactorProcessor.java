/*
 * Counts the goods in the context whose categoryId equals the factor's catalogue code and returns
 * that count as a string, logging it at debug level.
 */
package com.cydavio.engine.form.processor.build.factor;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.processor.build.BaseFactorProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class GoodSizeFactorProcessor extends BaseFactorProcessor {

    private static final Logger log = LoggerFactory.getLogger(GoodSizeFactorProcessor.class);

    @Override
    public String getFactorValue(JSONObject context) {
        String cataloguesCode = (String) JSONPath.eval(context, "$.factor.cataloguesCode");
        // The code is spliced into a JSONPath filter, so for code C the path selects data.goods
        // entries whose categoryId is 'C' and length() counts them; for example, two matching
        // entries give 2.
        Integer size = (Integer)JSONPath.eval(context, "$.data.goods[categoryId='" + cataloguesCode + "'].length()");
        log.debug("商品数量影响因素 (GoodSizeFactor)解析之后值：{}",size);
        return StringUtils.killNull(size);
    }
}
