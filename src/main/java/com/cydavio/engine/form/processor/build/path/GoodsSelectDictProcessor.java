/*
 * Builds select options from a good's key attributes. It fetches the key detail for
 * $.factor.goodsSku and gathers the attrValues of key attributes whose attrCode equals the prop
 * code. Each distinct valueCode becomes an option with a label and a value. The options pass
 * through DicUtil.dealTreeInfo, then the base build runs and the list is stored as "dictData".
 * When the detail parses to null, neither the base build nor the dictData step runs.
 */
package com.cydavio.engine.form.processor.build.path;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.bitf.rpc.api.goods.BitfGoodsService;
import com.cydavio.engine.form.common.DicUtil;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BasePathProcessor;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * keyAttr商品字典
 *
 */
@Component
public class GoodsSelectDictProcessor extends BasePathProcessor {
    /**
     * DICT_CODE and PARENT_CODE are the keys handed to DicUtil.dealTreeInfo for linking options;
     * DICT_LABEL and DICT_VALUE are not read in the shown code.
     */
    private static final String DICT_CODE = "dictCode";
    private static final String PARENT_CODE = "parentCode";
    private static final String DICT_LABEL = "dictLabel";
    private static final String DICT_VALUE = "dictValue";

    /** 商品api */
    @Autowired(required = false)
    private BitfGoodsService bitfGoodsService;

    @Override
    public void build(FormPropConfig formPropConfig, JSONObject paramJson, JSONObject dataJson) {
        // 设置商品字典数据
        JSONArray dictDataArray = new JSONArray();
        String goodsSku = (String) JSONPath.eval(paramJson, "$.factor.goodsSku");
        JSONObject jsonObject = JSONObject.parseObject(bitfGoodsService.getGoodsKeyDetail(goodsSku));
        if (jsonObject != null) {
            // The filter selects key attributes by attrCode; null means no match, which leaves
            // dictData as an empty array.
            Object object = JSONPath.eval(jsonObject, "data.keyAttrs[attrCode='" + formPropConfig.getPropCode() + "'].attrValues");
            if (object != null) {
                JSONArray jsonArray = JSONArray.parseArray(object.toString());
                // Keyed by valueCode, so a repeated code keeps the last name seen; HashMap
                // iteration gives the options no fixed order.
                Map<String, Object> map = new HashMap<>();
                for (Object o : jsonArray) {
                    JSONObject jsonObject1 = JSONObject.parseObject(o.toString());
                    map.put(jsonObject1.getString("valueCode"), jsonObject1.getString("valueName"));
                }
                JSONPath.eval(paramJson, formPropConfig.getDependField());
                for (String key : map.keySet()) {
                    JSONObject dictData = new JSONObject();
                    dictData.put(DICT_CODE, formPropConfig.getPropCode());
                    // Every option gets the prop code as both its dict code and its parent code,
                    // the two fields dealTreeInfo is told to link by.
                    dictData.put(PARENT_CODE, formPropConfig.getPropCode());
                    dictData.put("label", map.get(key));
                    dictData.put("value", key);
                    dictDataArray.add(dictData);
                }
                // 列表转树结构
                dictDataArray = DicUtil.dealTreeInfo(dictDataArray, DICT_CODE, PARENT_CODE);
            }
            super.build(formPropConfig, paramJson, dataJson);
            // Set after the base build, so the option list is added alongside whatever the base
            // build wrote.
            dataJson.put("dictData", dictDataArray);
        }
    }
}
