/*
 * Data holder for one attribute of an engine message, carrying its code, name, type, order and the
 * ID of its message. The parent attribute ID lets attributes refer to one another. Lombok @Data
 * generates accessors, equals/hashCode and toString, and annotated fields carry @Excel column
 * names.
 */
package com.cydavio.engine.integrate.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 引擎报文属性对象
 *
 */
@Data
public class EngineMessageAttrs extends BaseEntity implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 报文属性ID */
    @Excel(name = "报文属性ID")
    private String messageAttrsId;

    /** 报文ID */
    @Excel(name = "报文ID")
    private String engineMessageId;

    /** 属性code */
    @Excel(name = "属性code")
    private String messageAttrsCode;

    /** 属性中文名称 */
    @Excel(name = "属性中文名称")
    private String messageAttrsName;

    /** 属性类型 */
    @Excel(name = "属性类型")
    private String messageAttrsType;

    /** 上级属性ID */
    @Excel(name = "上级属性ID")
    private String parentMessageAttrsId;

    /** 顺序 */
    @Excel(name = "顺序")
    private Integer sequence;

    private Long propId;


    /**
     * Fills code, type, parent link and order; engineMessageId, messageAttrsName and propId stay
     * null until set.
     */
    public EngineMessageAttrs(String messageAttrsId, String messageAttrsCode, String messageAttrsType, String parentMessageAttrsId, Integer sequence) {
        this.messageAttrsId = messageAttrsId;
        this.messageAttrsCode = messageAttrsCode;
        this.messageAttrsType = messageAttrsType;
        this.parentMessageAttrsId = parentMessageAttrsId;
        this.sequence = sequence;
    }
    /**
     * Needed because declaring the five-argument constructor removes Java's implicit no-argument
     * one.
     */
    public EngineMessageAttrs() {
    }

}
