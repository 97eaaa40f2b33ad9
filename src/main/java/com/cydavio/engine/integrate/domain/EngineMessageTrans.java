/*
 * Data record for a conversion between two engine messages, holding the source and converted
 * message IDs, the factors involved, an integer direction code, the handler class name as a
 * string, and creation and modification audit fields. Lombok @Data generates accessors,
 * equals/hashCode and toString.
 */
package com.cydavio.engine.integrate.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 报文转换对象
 *
 */
@Data
public class EngineMessageTrans extends BaseEntity implements Serializable
{
    /**
     * Fixed version ID, so serialized instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /** 报文转换ID */
    @Excel(name = "报文转换ID")
    private String engineMessageTransId;

    /** 转换前报文ID */
    @Excel(name = "转换前报文ID")
    private String sourceEngineMessageId;

    /** 转换后报文ID */
    @Excel(name = "转换后报文ID")
    private String convertEngineMessageId;

    /** 影响因素 */
    @Excel(name = "影响因素")
    private String engineMessageTransFactors;

    /** 转换方向 */
    @Excel(name = "转换方向")
    private Integer engineMessageTransType;


    /** 创建时间 */
    @Excel(name = "创建时间")
    private Date createTime;

    /** 创建人 */
    @Excel(name = "创建人")
    private String createUserId;

    /** 修改时间 */
    @Excel(name = "修改时间")
    private Date modifyTime;

    /** 转换处理类 */
    @Excel(name = "转换处理类")
    private String messageTransHandlerClass;

}
