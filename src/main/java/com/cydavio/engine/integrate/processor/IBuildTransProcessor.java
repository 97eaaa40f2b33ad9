/*
 * Contract for producing a target JSON message from a source message, its field-mapping rules and
 * the target attribute list; BuildTransProcessor implements it.
 */
package com.cydavio.engine.integrate.processor;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.integrate.domain.EngineMessageAttrs;
import com.cydavio.engine.integrate.domain.dto.EngineMessageTransAttrsDto;

import java.util.List;

/**
 * <Usage>
 * description: 构建转换接口
 * <\Usage>
 */
public interface IBuildTransProcessor {
    JSONObject build(JSONObject message, List<EngineMessageTransAttrsDto> transAttrsList, List<EngineMessageAttrs> convertAttrsList);
}
