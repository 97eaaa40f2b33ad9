/*
 * Declares goods lookups: attributes by goods id, value-label maps by code and id, and goods info
 * by type.
 */
package com.cydavio.engine.form.api;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface IBuildGoodAttrsService {

    JSONObject findAllGoodAttrs(String goodsId);

    Map<String, String> getValueLabelMapByType(String code,String Id);

    JSONObject getGoodInfo(String goodsType);
}
