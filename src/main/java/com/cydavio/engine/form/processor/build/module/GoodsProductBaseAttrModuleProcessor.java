/*
 * Builds one form element for a goods base attribute. It loads the prop config by id, fetches the
 * goods key detail for the SKU held at factor.keyAttrsGoodsSku in paramJson, and emits an element
 * only when that detail holds a base-category product attribute whose attrCode equals the prop
 * code. The element JSON merges module-level and config-level settings through the base-class
 * helpers, and select-type props also get a deduplicated dictionary built from the attribute's
 * values. The result is appended to the caller's elementArray, and nothing is added when the
 * detail parses to null or the attribute is absent.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.bitf.rpc.api.goods.BitfGoodsService;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.common.DicUtil;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BaseModuleProcessor;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商品信息-基础属性
 */
@Component
public class GoodsProductBaseAttrModuleProcessor extends BaseModuleProcessor {

	/**
	 * DICT_CODE and PARENT_CODE are the keys written on each dictionary entry and passed to
	 * DicUtil.dealTreeInfo as its code and parent keys.
	 */
	private static final String DICT_CODE = "dictCode";
	private static final String PARENT_CODE = "parentCode";
	private static final String DICT_LABEL = "dictLabel";
	private static final String DICT_VALUE = "dictValue";

	/**
	 * Optional injection: the field stays null when the context has no such bean.
	 */
	@Autowired(required = false)
	private BitfGoodsService bitfGoodsService;

	@Autowired
	private IFormPropConfigService propConfigService;

	@Override
	protected void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement, JSONObject paramJson) {
		FormPropConfig element = propConfigService.selectFormPropConfigById(moduleElement.getPropId());
		JSONArray dictDataArray = new JSONArray();
		//获取sku id 从工厂中获取sku id
		String goodsSku = (String) JSONPath.eval(paramJson, "$.factor.keyAttrsGoodsSku");
		//请求接口
		String goodsKeyDetail = bitfGoodsService.getGoodsKeyDetail(goodsSku);
		// fastjson returns null for a null or empty response, and in that case the element is
		// skipped entirely.
		JSONObject jsonObject = JSONObject.parseObject(goodsKeyDetail);
		if (jsonObject == null){
			return;
		}
		//获取指定属性
		String evalPath = "data.productCategroy[productType='base'].products.productAttrs[attrCode='" + element.getPropCode() + "'][0]";
		// Takes the first attribute with a matching attrCode among the products of categories
		// whose productType is 'base'. When nothing matches, no element is emitted.
		Object productAttrs = JSONPath.eval(jsonObject, evalPath);
		if(productAttrs == null){
			return;
		}
		//组装元素配置
		JSONObject elementJson = new JSONObject();
		elementJson.put("elType", super.getRelOrConfigProp(moduleElement.getHtmlType(), element.getHtmlType()));
		elementJson.put("code", element.getPropCode());
		// The layout must be a numeric string, because parseInt throws NumberFormatException on
		// anything else, including null.
		elementJson.put("col",Integer.parseInt(moduleElement.getLayout()));
		elementJson.put("label", element.getPropName());
		elementJson.put("htmlDealCode", element.getHtmlDealCode());
		// Module-level rules come first in the merged array and config-level rules are appended
		// after them.
		elementJson.put("rules", getCheckRules(element.getCheckRule(), moduleElement.getCheckRule()));
		elementJson.put("relevantData", JSON.parseObject(moduleElement.getLinkageRule()));
		super.dealRwTag(elementJson,getRelOrConfigProp(moduleElement.getRwTag(), element.getRwTag()));
		//组装元素值
		JSONObject dataJson = new JSONObject();
		super.getElementValue(dataJson,element,paramJson);
		//获取字典
		//TODO 级联数据字典[]
		if(element.getHtmlType().equals("select")){
			// Evaluates the same attribute path again, this time reading its attrValues list.
			Object attrValues = JSONPath.eval(jsonObject, "data.productCategroy[productType='base'].products.productAttrs[attrCode='" + element.getPropCode() + "'][0].attrValues");
			if (attrValues != null){
				JSONArray jsonArray = JSONArray.parseArray(attrValues.toString());
				//去重
				Map<String,Object> map = new HashMap<>();
				for (Object o : jsonArray) {
					JSONObject j = JSONObject.parseObject(o.toString());
					map.put(j.getString("valueCode"), j.getString("valueName"));
				}
				for (String key : map.keySet()) {
					JSONObject jSub = new JSONObject();
					jSub.put(DICT_CODE, element.getPropCode());
					jSub.put(PARENT_CODE, element.getPropCode());
					jSub.put("label",map.get(key));
					jSub.put("value",key);
					dictDataArray.add(jSub);
				}
				dictDataArray = DicUtil.dealTreeInfo(dictDataArray, DICT_CODE, PARENT_CODE);
				dataJson.put("dictData",dictDataArray);
			}
		}

		Object obj = dataJson.get("data");
		// realValue is set only for non-empty data that is a String or a JSONObject; any other
		// data type is not copied onto the element.
		if (!StringUtils.isEmpty(obj)){
			if (obj instanceof String) {
				elementJson.put("realValue",dataJson.getString("data"));
			} else if (obj instanceof JSONObject) {
				elementJson.put("realValue",dataJson.getJSONObject("data"));
			}
		}
		// For non-select props, dictData was never put, so this writes null.
		elementJson.put("dictData", dataJson.getJSONArray("dictData"));
		elementJson.put("defaultVal",StringUtils.defaultString(dataJson.getString("defaultVal"), element.getDefaultValue()));
		elementJson.put("wrapper", element.getLayOutType());
		elementJson.put("sequence", moduleElement.getSequence());
		//添加元素配置
		elementArray.add(elementJson);
	}

	/**
	 * 对获取校验规则
	 * @param formPropConfigRule
	 * @param formModulePropRelRule
	 * @return
	 */
	private JSONArray getCheckRules(String formPropConfigRule,String formModulePropRelRule) {
		// A null or empty rule string parses to null and is replaced by an empty array, so the
		// result is never null. For example, rel "[r1]" and config null give [r1].
		JSONArray propRelRule = JSON.parseArray(formModulePropRelRule);
		JSONArray propConfigRule = JSON.parseArray(formPropConfigRule);
		if (StringUtils.isEmpty(propRelRule)) {
			propRelRule = new JSONArray();
		}
		if (StringUtils.isEmpty(propConfigRule)) {
			propConfigRule = new JSONArray();
		}
		propRelRule.addAll(propConfigRule);
		return propRelRule;
	}


}
