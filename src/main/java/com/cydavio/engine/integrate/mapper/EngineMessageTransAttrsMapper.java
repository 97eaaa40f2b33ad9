/*
 * MyBatis mapper for field-mapping rows: it lists them as EngineMessageTransAttrsDto from a
 * parameter map, and it batch inserts or batch deletes them under one mapping id.
 */
package com.cydavio.engine.integrate.mapper;

import com.cydavio.engine.integrate.domain.dto.EngineMessageTransAttrsDto;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageTransAttrsVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <Usage>
 * description: 标准格式字段转换mapper层
 * <\Usage>
 */
public interface EngineMessageTransAttrsMapper{
    /**
     * These DTOs form the flat rule list that BuildTransProcessor turns into a tree before it
     * fills a target message.
     */
    List<EngineMessageTransAttrsDto> selectEngineMessageTransAttrsList(Map<String, Object> attrsParams);

    int insertBatchEngineMessageTransAttrs(@Param("list") List<InsertEngineMessageTransAttrsVO> attrsVOList,@Param("engineMessageTransId") String engineMessageTransId);

    int deleteBatchEngineMessageTransAttrs(@Param("engineMessageTransId") String engineMessageTransId);
}
