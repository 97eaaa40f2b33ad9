/*
 * Builds the JSON skeleton of a message for an engine API. It finds the message in one of two
 * ways: by looking up the API by URL and taking its default message, or from a source and target
 * URL pair. It then loads that message's fields and has TransUtil fill a fresh JSONObject from
 * them.
 */
package com.cydavio.engine.integrate.service;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.integrate.api.EngineApiService;
import com.cydavio.engine.integrate.common.TransUtil;
import com.cydavio.engine.integrate.domain.EngineApi;
import com.cydavio.engine.integrate.domain.EngineMessage;
import com.cydavio.engine.integrate.mapper.EngineApiMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageAttrsMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.Map;

@Service
public class EngineApiServiceImpl implements EngineApiService {
    @Autowired
    EngineApiMapper engineApiMapper;
    @Autowired
    EngineMessageMapper engineMessageMapper;
    @Autowired
    EngineMessageAttrsMapper engineMessageAttrsMapper;

    @Override
    public JSONObject getStructure(String engineApiUrl) {
        JSONObject structure = new JSONObject();
        EngineApi engineApi = engineApiMapper.selectEngineApiByUrl(engineApiUrl);
        // An unknown URL leaves structure empty, so callers receive {} and never null.
        if (engineApi != null) {
            getMessageStructure(engineMessageMapper.selectDefaultEngineMessageByApiId(engineApi.getEngineApiId()), structure);
        }
        return structure;
    }

    @Override
    public JSONObject getTransStructure(String sourceEngineApiUrl, String convertEngineApiUrl) {
        JSONObject structure = new JSONObject();
        // No API lookup is done here; the mapper finds the message directly from both URLs, and a
        // null result also yields {}.
        getMessageStructure(engineMessageMapper.selectEngineMessageByTransUrl(sourceEngineApiUrl, convertEngineApiUrl), structure);
        return structure;
    }

    /**
     * 按报文字段构建报文骨架
     */
    private void getMessageStructure(EngineMessage engineMessage, JSONObject structure) {
        if (engineMessage != null) {
            // The field query gets a single filter, the message id.
            Map<String, Object> attrsParams = new HashMap<>(5);
            attrsParams.put("engineMessageId", engineMessage.getEngineMessageId());
            // The results are written into the caller's structure object, which is why this method
            // returns nothing.
            TransUtil.getMessageStructure(engineMessageAttrsMapper.selectEngineMessageAttrsList(attrsParams), null, structure);
        }
    }
}
