/*
 * Fills dataJson for a coefficient item. It attaches the goods attribute list for the SKU at
 * $.factor.goodsSku. When the config has a depend field, it also sets "data" to an echoed value.
 * That value is looked up first in the object DicUtil.eval returns for the path and receipt
 * relation code, then in $.factor.attrs keyed by the prop code.
 */
package com.cydavio.engine.form.processor.build.path;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.common.DicUtil;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BasePathProcessor;
import com.cydavio.engine.form.service.good.BuildGoodAttrsServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 系数项目
 *
 */
@Component
public class FeesPathProcessor extends BasePathProcessor {

    @Autowired
    private BuildGoodAttrsServiceImpl buildGoodAttrsService;

    @Override
    public void build(FormPropConfig formPropConfig, JSONObject paramJson, JSONObject dataJson) {
        // 系数项目需要传入商品key属性列表
        String goodsSku = (String) JSONPath.eval(paramJson, "$.factor.goodsSku");
        // The attribute list is attached on every call, even when no depend field is configured
        // and "data" is left untouched.
        dataJson.put("goodsAttributesData", buildGoodAttrsService.findAllGoodAttrs(goodsSku));

        // 回显真实值
        String path = formPropConfig.getDependField();
        if (StringUtils.isNotEmpty(path)) {
            // 获取真实值
            String receiptRelCode = (String) JSONPath.eval(paramJson, "$.factor.receiptRelCode");
            JSONObject attrs = (JSONObject) JSONPath.eval(paramJson, "$.factor.attrs");
            String propCode = formPropConfig.getPropCode();
            Object realValue = "";
            JSONObject obj = DicUtil.eval(paramJson, path, receiptRelCode);
            // Takes the first element of value in the attrs entry whose code equals the prop code;
            // this replaces the "" set above, so realValue may now be null.
            realValue = JSONPath.eval(obj, "$.attrs[code='" + propCode + "'].value[0]");
            // The fallback applies only when the path lookup found nothing and the factor attrs
            // object is present; for example, a prop code "color" with attrs {"color":"red"}
            // yields "red".
            if (StringUtils.isNotEmpty(attrs) && StringUtils.isEmpty(realValue)) {
                realValue = attrs.getString(propCode);
            }
            dataJson.put("data", realValue);
        }
    }
}
