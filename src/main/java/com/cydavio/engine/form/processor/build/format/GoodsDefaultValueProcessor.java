/*
 * Looks up all attributes of the goods named by dataJson.goodsCode and writes the one keyed by
 * code into dataJson.defaultVal.
 */
package com.cydavio.engine.form.processor.build.format;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IBuildGoodAttrsService;
import com.cydavio.engine.form.processor.build.BaseFormatProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class GoodsDefaultValueProcessor extends BaseFormatProcessor {

    @Autowired
    private IBuildGoodAttrsService buildGoodAttrsService;

    @Override
    public void build(String code, JSONObject dataJson) {
        JSONObject goodsDictData = buildGoodAttrsService.findAllGoodAttrs(dataJson.getString("goodsCode"));
        // Starts empty so defaultVal is still written when the isNotEmpty check on the result
        // fails; a map without the key gives null instead.
        String defaultValue = "";
        if(StringUtils.isNotEmpty(goodsDictData)){
            defaultValue = goodsDictData.getString(code);
        }
        dataJson.put("defaultVal", defaultValue);
    }
}
