/*
 * MyBatis mapper for message records: it fetches an API's default message by API id, fetches a
 * message by a source url and convert url pair, and inserts, updates or deletes one message.
 */
package com.cydavio.engine.integrate.mapper;

import com.cydavio.engine.integrate.domain.EngineMessage;

import org.apache.ibatis.annotations.Param;

/**
 * <Usage>
 * description: 标准格式mapper层
 * <\Usage>
 */
public interface EngineMessageMapper{
    EngineMessage selectDefaultEngineMessageByApiId(@Param("apiId") String id);

    EngineMessage selectEngineMessageByTransUrl(@Param("sourceUrl") String sourceUrl, @Param("convertUrl") String convertUrl);

    int insertEngineMessage(EngineMessage message);

    int updateEngineMessage(EngineMessage engineMessage);

    int deleteEngineMessage(@Param("engineMessageId") String engineMessageId);
}
