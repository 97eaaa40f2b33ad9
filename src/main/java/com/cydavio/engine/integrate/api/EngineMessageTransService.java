/*
 * Contract that takes a source URL, a convert URL and a JSON payload and answers with an
 * AjaxResult.
 */
package com.cydavio.engine.integrate.api;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;

public interface EngineMessageTransService {

    public AjaxResult getEngineMessageTrans(String sourceUrl,String convertUrl, JSONObject json);
}
