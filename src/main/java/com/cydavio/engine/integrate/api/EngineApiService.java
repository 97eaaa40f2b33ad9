/*
 * Contract for fetching an API's JSON structure by URL, alone or as a source-to-convert result.
 */
package com.cydavio.engine.integrate.api;

import com.alibaba.fastjson.JSONObject;

public interface EngineApiService {

    //根据API 获取结构
    JSONObject getStructure(String engineApiUrl);

    //获取转化后的结构
    JSONObject getTransStructure(String sourceEngineApiUrl,String convertEngineApiUrl);
}
