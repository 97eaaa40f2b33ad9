/*
 * Echoes a product base attribute as its display name. The raw value is read at the config's
 * depend field. The goods key detail for $.factor.keyAttrsGoodsSku is then fetched. The first
 * product attribute whose attrCode equals the prop code supplies code and name pairs, and a
 * matching valueCode swaps the raw value for its valueName. The result is written to "data" last,
 * after any base build.
 */
package com.cydavio.engine.form.processor.build.path;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.bitf.rpc.api.goods.BitfGoodsService;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BasePathProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商品产品基础属性
 *
 */
@Component
public class GoodsProductBaseAttrPathProcessor extends BasePathProcessor {
    /** 商品API */
    @Autowired(required = false)
    private BitfGoodsService bitfGoodsService;

    @Override
    public void build(FormPropConfig formPropConfig, JSONObject paramJson, JSONObject dataJson) {
        // 初始回显数据
        Object obj = JSONPath.eval(paramJson, formPropConfig.getDependField());
        String goodsSku = (String) JSONPath.eval(paramJson, "$.factor.keyAttrsGoodsSku");
        // The service returns JSON text; if it parses to null, the lookup and the base build are
        // both skipped, but the raw value is still stored.
        JSONObject jsonObject = JSONObject.parseObject(bitfGoodsService.getGoodsKeyDetail(goodsSku));
        if (jsonObject != null) {
            Object object = JSONPath.eval(jsonObject,
                    "data.productCategroy.products.productAttrs[attrCode='" + formPropConfig.getPropCode() + "'][0].attrValues");
            if (object != null) {
                JSONArray jsonArray = JSONArray.parseArray(object.toString());
                if (obj != null) {
                    for (Object o : jsonArray) {
                        JSONObject jsonObject1 = JSONObject.parseObject(o.toString());
                        // Compares text forms, so a raw numeric 3 matches valueCode "3"; the first
                        // match wins, and with no match the raw code is kept.
                        if (obj.toString().equals(jsonObject1.getString("valueCode"))) {
                            obj = jsonObject1.get("valueName");
                            break;
                        }
                    }
                }
            }
            super.build(formPropConfig, paramJson, dataJson);
        }
        // Written after super.build so the translated name replaces whatever the base build stored
        // under "data".
        dataJson.put("data", obj);
    }
}
