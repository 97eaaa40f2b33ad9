/*
 * Data record mapping one source message attribute to one converted message attribute within the
 * conversion that engineMessageTransId identifies, so several rows can share one
 * EngineMessageTrans. Each row also holds, as strings, a handler class, a full path, a code-table
 * field and an attached attribute code.
 */
package com.cydavio.engine.integrate.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 报文转换属性对象
 *
 */
@Data
public class EngineMessageTransAttrs extends BaseEntity implements Serializable
{
    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 报文转换属性ID */
    @Excel(name = "报文转换属性ID")
    private String messageTransAttrsId;

    /** 报文转换ID */
    @Excel(name = "报文转换ID")
    private String engineMessageTransId;

    /** 转换前报文属性ID */
    @Excel(name = "转换前报文属性ID")
    private String sourceMessageAttrsId;

    /** 转换后报文属性ID */
    @Excel(name = "转换后报文属性ID")
    private String convertMessageAttrsId;

    /** 报文属性处理类 */
    @Excel(name = "报文属性处理类")
    private String transAttrsHandlerClass;

    /** 报文转换完整路径 */
    @Excel(name = "报文转换完整路径")
    private String convertFullPath;

    /** 转换码表code */
    @Excel(name = "转换码表code")
    private String transDependField;

    /** 附加属性 */
    @Excel(name = "附加属性")
    private String attachAttrsCode;

}
