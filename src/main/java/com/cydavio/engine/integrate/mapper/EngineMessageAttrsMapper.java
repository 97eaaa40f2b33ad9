/*
 * MyBatis mapper for message attribute rows, with a list query driven by a parameter map and a
 * batch insert and a batch delete, both keyed by the owning message id.
 */
package com.cydavio.engine.integrate.mapper;

import com.cydavio.engine.integrate.domain.EngineMessageAttrs;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageAttrsVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <Usage>
 * description: 标准格式mapper层
 * <\Usage>
 */
public interface EngineMessageAttrsMapper{
    List<EngineMessageAttrs> selectEngineMessageAttrsList(Map<String, Object> attrsParams);

    /**
     * The attribute entries are bound under the name "list" and every entry is stored under the
     * one engineMessageId.
     */
    int insertBatchEngineMessageAttrs(@Param("list") List<InsertEngineMessageAttrsVO> attrsVOList,@Param("engineMessageId") String engineMessageId);

    int deleteBatchEngineMessageAttrs(@Param("engineMessageId") String engineMessageId);
}
