/*
 * Builds a goods dictionary field. It attaches every goods attribute for $.factor.goodsSku as
 * "goodsDictData". When a depend field is configured, it resolves that path for the current goods
 * row and delegates to the base build. It then copies the resulting "data", as text, to
 * "realValue".
 */
package com.cydavio.engine.form.processor.build.path;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IBuildGoodAttrsService;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BasePathProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 支持选择路径的商品字典
 *
 */
@Component
public class GoodsPathProcessor extends BasePathProcessor {

    @Autowired
    private IBuildGoodAttrsService buildGoodAttrsService;

    @Override
    public void build(FormPropConfig formPropConfig, JSONObject paramJson, JSONObject dataJson) {
        // 设置商品字典数据
        String goodsSku = (String) JSONPath.eval(paramJson, "$.factor.goodsSku");
        dataJson.put("goodsDictData", buildGoodAttrsService.findAllGoodAttrs(goodsSku));
        String path = formPropConfig.getDependField();
        if (StringUtils.isNotEmpty(path)) {
            String goodSeq = (String) JSONPath.eval(paramJson, "$.factor.goodsSeq");
            if (StringUtils.isNotEmpty(goodSeq)) {
                // Example: with goodsSeq "2", a path like $.goods[n].sku becomes $.goods[2].sku;
                // without goodsSeq the "[n]" marker is left in place.
                path = path.replace("[n]", "[".concat(goodSeq).concat("]"));
            }
            // The resolved path is written back into the config object so the base build reads it;
            // later uses of the same object see the concrete index instead of "[n]".
            formPropConfig.setDependField(path);
            // 初始回显数据
            super.build(formPropConfig, paramJson, dataJson);
            // getString stores the text form of whatever the base build put under "data".
            dataJson.put("realValue", dataJson.getString("data"));
        }
    }
}
