/*
 * Converts a JSON payload from one registered API's message format into another's. Both APIs are
 * looked up by URL. Then the source API's default message and the message tied to this
 * source-to-convert URL pair are loaded, along with the source message's mapping rows and the
 * target message's attribute list. A processor builds the target JSON from the input and those two
 * lists. The stored conversion record can name a Spring bean to use instead of the default
 * builder. An unknown URL or a missing message returns an error result.
 */
package com.cydavio.engine.integrate.service;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.engine.integrate.api.EngineMessageTransService;
import com.cydavio.engine.integrate.domain.EngineApi;
import com.cydavio.engine.integrate.domain.EngineMessage;
import com.cydavio.engine.integrate.domain.EngineMessageAttrs;
import com.cydavio.engine.integrate.domain.EngineMessageTrans;
import com.cydavio.engine.integrate.domain.dto.EngineMessageTransAttrsDto;
import com.cydavio.engine.integrate.mapper.EngineApiMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageAttrsMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageTransAttrsMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageTransMapper;
import com.cydavio.engine.integrate.processor.IBuildTransProcessor;
import com.cydavio.engine.integrate.processor.build.BuildTransProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EngineMessageTransServiceImpl implements EngineMessageTransService {
    @Autowired
    EngineApiMapper engineApiMapper;
    @Autowired
    EngineMessageMapper engineMessageMapper;
    @Autowired
    EngineMessageTransAttrsMapper engineMessageTransAttrsMapper;
    @Autowired
    EngineMessageAttrsMapper engineMessageAttrsMapper;

    @Autowired
    EngineMessageTransMapper engineMessageTransMapper;

    @Override
    public AjaxResult getEngineMessageTrans(String sourceUrl, String convertUrl, JSONObject json) {
        EngineApi sourceEngineApi = engineApiMapper.selectEngineApiByUrl(sourceUrl);
        EngineApi convertEngineApi = engineApiMapper.selectEngineApiByUrl(convertUrl);

        // Either URL unknown stops here, because every later lookup needs both API ids.
        if (sourceEngineApi == null || convertEngineApi == null) {
            return AjaxResult.error("url不正确");
        }
        EngineMessage sourceEngineMessage = engineMessageMapper.selectDefaultEngineMessageByApiId(sourceEngineApi.getEngineApiId());
        // The target message is found by the URL pair rather than by the convert API's id, so it
        // is the message configured for this particular conversion.
        EngineMessage convertEngineMessage = engineMessageMapper.selectEngineMessageByTransUrl(sourceUrl, convertUrl);
        if (sourceEngineMessage == null || convertEngineMessage == null) {
            return AjaxResult.error("报文不存在");
        }
        Map<String, Object> map = new HashMap<>(5);
        map.put("sourceEngineMessageId", sourceEngineMessage.getEngineMessageId());

        // Mapping rows are filtered only by the source message id, and the map key names must
        // match what the mapper query reads.
        List<EngineMessageTransAttrsDto> transAttrsDtoList = engineMessageTransAttrsMapper.selectEngineMessageTransAttrsList(map);
        Map<String, Object> convertMap = new HashMap<>(5);
        convertMap.put("engineMessageId", convertEngineMessage.getEngineMessageId());

        List<EngineMessageAttrs> convertAttrsList = engineMessageAttrsMapper.selectEngineMessageAttrsList(convertMap);

        EngineMessageTrans engineMessageTrans = engineMessageTransMapper.selectEngineMessageTrans(sourceEngineMessage.getEngineMessageId(),
                convertEngineMessage.getEngineMessageId());
        IBuildTransProcessor processor;
        // A null, empty or whitespace-only handler class name falls back to the built-in builder,
        // which is created fresh on each call.
        if (StringUtils.isBlank(engineMessageTrans.getMessageTransHandlerClass())) {
            processor = new BuildTransProcessor();
            JSONObject resultObject = processor.build(json, transAttrsDtoList, convertAttrsList);
            return AjaxResult.success(resultObject);
        }
        // Otherwise the stored value is used as a Spring bean name, and that bean must implement
        // IBuildTransProcessor. Both paths pass the same three inputs and wrap the output as
        // success.
        processor = SpringUtils.getBean(engineMessageTrans.getMessageTransHandlerClass());
        JSONObject resultObject = processor.build(json, transAttrsDtoList, convertAttrsList);
        return AjaxResult.success(resultObject);
    }
}
