/*
 * MyBatis mapper for message mapping records. It inserts a record, lists records from a parameter
 * map, deletes one by id, and fetches the record for a given source and convert message id pair.
 */
package com.cydavio.engine.integrate.mapper;

import com.cydavio.engine.integrate.domain.EngineMessageTrans;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <Usage>
 * description: 标准格式转换mapper层
 * <\Usage>
 */
public interface EngineMessageTransMapper{
    int insertEngineMessageTrans(EngineMessageTrans engineMessageTrans);

    List<EngineMessageTrans> selectEngineMessageTransList(Map<String, Object> map);

    int deleteEngineMessageTrans(@Param("engineMessageTransId") String engineMessageTransId);

    EngineMessageTrans selectEngineMessageTrans(@Param("sourceEngineMessageId") String sourceEngineMessageId, @Param("convertEngineMessageId") String convertEngineMessageId);
}
