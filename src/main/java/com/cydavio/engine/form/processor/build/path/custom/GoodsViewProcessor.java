/*
 * Builds a goods summary view from paramJson's data.goodsList. Each list entry yields one product
 * record with SKU, name, single key and catalogue code, plus one statistic line with label and
 * quantity. Both are appended even when empty, so the two lists stay index-aligned. They are
 * stored under "statistical", with a fixed title, and "products" in the view saved as "data". An
 * empty or absent list stores an empty string instead.
 */
package com.cydavio.engine.form.processor.build.path.custom;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BasePathProcessor;

import org.springframework.stereotype.Component;

/**
 * 商品清单统计信息处理类
 *
 */
@Component
public class GoodsViewProcessor extends BasePathProcessor {

    @Override
    public void build(FormPropConfig formPropConfig, JSONObject paramJson, JSONObject dataJson) {
        JSONObject goodsView = new JSONObject();
        // 组合参数
        JSONObject statistical = new JSONObject();
        statistical.put("title", "商品说明");
        JSONArray goods = new JSONArray();
        JSONArray attrs = new JSONArray();
        // Precondition: paramJson must carry a "data" object, since getJSONArray is called on the
        // result directly.
        JSONObject data = paramJson.getJSONObject("data");
        JSONArray goodsList = data.getJSONArray("goodsList");
        if(StringUtils.isNotEmpty(goodsList)) {
            for (int i = 0; i < goodsList.size(); i++) {
                JSONObject good = new JSONObject();
                JSONObject attr = new JSONObject();
                JSONObject jsonObject = goodsList.getJSONObject(i);
                JSONObject simpleGoodsInfo = jsonObject.getJSONObject("simpleGoodsInfo");
                JSONObject saleGoodsInfo = jsonObject.getJSONObject("saleGoodsInfo");
                // 商品code
                if (StringUtils.isNotEmpty(simpleGoodsInfo)) {
                    good.put("goodSku", simpleGoodsInfo.getString("goodsSku"));
                    good.put("goodName", simpleGoodsInfo.getString("goodsName"));
                    // 唯一标识
                    good.put("singleKey", jsonObject.getString("singleKey"));
                    // 商品品目
                    good.put("cataloguesCode", simpleGoodsInfo.getString("cataloguesCode"));
                    // 组合
                    attr.put("label", simpleGoodsInfo.getString("goodsName"));
                    // get keeps goodsNum in its stored type instead of converting it to text.
                    attr.put("num", simpleGoodsInfo.get("goodsNum"));
                }
                if (StringUtils.isNotEmpty(saleGoodsInfo)) {
                    // 详情
                    good.put("goodDesc", "");
                }
                // Appended on every iteration, so position i in products always matches position i
                // in the statistic attrs.
                goods.add(good);
                attrs.add(attr);
            }
            // 统计信息
            statistical.put("attrs", attrs);
            // 列表清单信息
            goodsView.put("statistical", statistical);
            goodsView.put("products", goods);
            dataJson.put("data", goodsView);
        }else {
            dataJson.put("data", "");
        }
    }
}
