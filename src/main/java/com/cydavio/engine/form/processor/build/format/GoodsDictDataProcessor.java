/*
 * Picks the option list for one dictionary code out of the goodsDictData already carried in
 * dataJson and writes it to dataJson.dictData, setting defaultVal too when the entry has one.
 * dictData is always written, as an empty array when no list was found.
 */
package com.cydavio.engine.form.processor.build.format;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IBuildGoodAttrsService;
import com.cydavio.engine.form.processor.build.BaseFormatProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class GoodsDictDataProcessor extends BaseFormatProcessor {

    @Autowired
    private IBuildGoodAttrsService buildGoodAttrsService;
    @Override
    public void build(String dictCode, JSONObject dataJson) {
        JSONObject goodsDictData = dataJson.getJSONObject("goodsDictData");
        JSONArray dictData = null;
        if(StringUtils.isNotEmpty(goodsDictData)){
            JSONObject goodsData = goodsDictData.getJSONObject(dictCode);
            if(StringUtils.isNotEmpty(goodsData)){
                dictData = goodsData.getJSONArray("dictData");
                String defaultValue = goodsData.getString("defaultVal");
                if(StringUtils.isNotEmpty(defaultValue)){
                    // Only the first of a comma-separated default is kept; for example, "S,M" sets
                    // defaultVal to "S".
                    dataJson.put("defaultVal", defaultValue.split(",")[0]);
                }
            }
        }
        if(StringUtils.isEmpty(dictData)){
            dictData = new JSONArray();
        }
        dataJson.put("dictData", dictData);
    }
}
