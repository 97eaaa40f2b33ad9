/*
 * Renders one form control per module-property relation by merging the property config with the
 * relation's overrides. The config is read from Redis first and loaded through the config service
 * on a miss. Values, dictionary data and defaults come from the inherited value lookup, and the
 * finished control object is appended to the caller's element array.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.core.common.RedisUtil;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BaseModuleProcessor;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 通用模块
 *
 */
@Component
public class CommonModuleProcessor extends BaseModuleProcessor
{
    @Autowired
    private IFormPropConfigService propConfigService;
    @Autowired
    private RedisUtil redisUtil;


    @Override
    protected void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement , JSONObject paramJson)
    {
        // The cache key is the prefix plus the raw property id with no separator, so id 12 gives
        // FormRedis:FormPropConfig12. A miss yields null here and falls through to the service
        // below.
        FormPropConfig element = JSON.parseObject(redisUtil.getRedis("FormRedis:FormPropConfig" + moduleElement.getPropId()),FormPropConfig.class);

        if(element == null){
            element = propConfigService.selectFormPropConfigById(moduleElement.getPropId());
            // 控件信息放入到缓存中
            redisUtil.setRedis("FormRedis:FormPropConfig" + moduleElement.getPropId(), JSON.toJSONString(element),1L,TimeUnit.HOURS);
        }
        // Relation values win over config values for the control type and the read-write tag. The
        // layout string must parse as an integer or Integer.parseInt throws, and the linkage rule
        // is parsed as a JSON object.
        JSONObject elementJson = new JSONObject();

        //控件类型
        elementJson.put("elType",super.getRelOrConfigProp(
                moduleElement.getHtmlType(), element.getHtmlType()));

        //控件编码
        elementJson.put("code", element.getPropCode());

        //控件宽度
        elementJson.put("col", Integer.parseInt(moduleElement.getLayout()));

        //控件名称
        elementJson.put("label", element.getPropName());

        //补充方法
        elementJson.put("htmlDealCode", element.getHtmlDealCode());

        //控件校验
        elementJson.put("rules",getCheckRules(element.getCheckRule(),moduleElement.getCheckRule()));

        //联动规则
        elementJson.put("relevantData", JSON.parseObject(moduleElement.getLinkageRule()));

        //处理读写标志
        super.dealRwTag(elementJson, getRelOrConfigProp(moduleElement.getRwTag(),
                element.getRwTag()));

        JSONObject dataJson = new JSONObject();
        super.getElementValue(dataJson, element, paramJson);

        // Only a non-empty String or JSONObject under data becomes realValue; any other type, such
        // as an array, leaves realValue unset.
        Object obj = dataJson.get("data");
        if (!StringUtils.isEmpty(obj)) {
            if (obj instanceof String) {
                elementJson.put("realValue", dataJson.getString("data"));
            } else if (obj instanceof JSONObject) {
                elementJson.put("realValue", dataJson.getJSONObject("data"));
            }
        }
        //字典数据
        elementJson.put("dictData", dataJson.getJSONArray("dictData"));
        //默认值
        elementJson.put("defaultVal", StringUtils.defaultString(
                dataJson.getString("defaultVal"), element.getDefaultValue()));
        //容器
        elementJson.put("wrapper", element.getLayOutType());
        //排序
        elementJson.put("sequence", moduleElement.getSequence());

        elementArray.add(elementJson);
    }

    private JSONArray getCheckRules(String formPropConfigRule,String formModulePropRelRule){
        // Relation rules come first and config rules are appended, so relation [r1] plus config
        // [c1] gives [r1, c1]. A null or empty side contributes nothing.
        JSONArray propRelRule = JSON.parseArray(formModulePropRelRule);
        JSONArray propConfigRule = JSON.parseArray(formPropConfigRule);
        if(StringUtils.isEmpty(propRelRule)){
            propRelRule = new JSONArray();
        }
        if(StringUtils.isEmpty(propConfigRule)){
            propConfigRule = new JSONArray();
        }
        propRelRule.addAll(propConfigRule);
        return propRelRule;
    }
}
