/*
 * Replaces dataJson.realValue with its label from the value-to-label map for the goods in
 * dataJson.goodsCode and the dictionary type in format.
 */
package com.cydavio.engine.form.processor.build.format;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IBuildGoodAttrsService;
import com.cydavio.engine.form.processor.build.BaseFormatProcessor;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class GoodsDictValueToLabelProcessor extends BaseFormatProcessor {

    @Autowired
    private IBuildGoodAttrsService buildGoodAttrsService;

    @Override
    public void build(String format, JSONObject dataJson) {
        String realValue = dataJson.getString("realValue");
        // With no value or no type the lookup is skipped and realValue is written back unchanged;
        // a value absent from the map becomes null.
        if(StringUtils.isNotEmpty(realValue) && StringUtils.isNotEmpty(format)){
            Map<String, String> valueLabelMapByType = buildGoodAttrsService.getValueLabelMapByType(dataJson.getString("goodsCode"),
                    format);
            realValue = valueLabelMapByType.get(realValue);
        }
        dataJson.put("realValue", realValue);
    }
}
