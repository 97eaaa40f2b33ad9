/*
 * Builds one component per good in $.data.goods whose goodFlag is 00. Each component carries the
 * base module fields and sub-modules built for that good's position.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import org.springframework.stereotype.Component;

@Component
public class GoodsModuleProcessor extends NoElementModuleProcessor
{
    @Override
    public void build(JSONArray components ,FormTemplateModuleRel templateModuleRel ,JSONObject paramJson)
    {
        JSONArray goods = (JSONArray)JSONPath.eval(paramJson, "$.data.goods");

        // goods must be a JSON array at that path. The recorded index is the position in the full
        // list, so skipped goods leave gaps; for example, matches can sit at 0 and 2.
        for(int n = 0; n < goods.size(); ++n) {
            if (StringUtils.equals(goods.getJSONObject(n).getString("goodFlag"), "00")) {

                // factor is changed in place and must already exist. After the loop, goodsIndex
                // keeps the last matched index.
                JSONObject factor = paramJson.getJSONObject("factor");
                factor.put("goodsIndex", StringUtils.killNull(n));
                paramJson.put("factor", factor);
                JSONArray goodArray = new JSONArray();
                JSONObject componentJson = new JSONObject();

                super.dealBaseModule(componentJson ,templateModuleRel );


                dealSubModule(goodArray, paramJson, templateModuleRel.getModuleId(), templateModuleRel.getTmplId());
                componentJson.put("elements", goodArray);
                components.add(componentJson);
            }
        }
    }
}
