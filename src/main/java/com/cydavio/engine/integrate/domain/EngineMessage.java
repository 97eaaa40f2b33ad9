/*
 * Describes one message definition: its id, code and name, the API id it belongs to, a numeric
 * type, creation and modification times, the creating user and a default flag. It is a plain data
 * holder whose engineApiId uses the same String id form as EngineApi, while EngineApiTransLog
 * refers to messages by engineMessageId. Lombok adds the no-arg constructor, equals, hashCode and
 * toString, and the explicit accessors stand in for Lombok's generated ones.
 */
package com.cydavio.engine.integrate.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * 报文属性对象
 *
 */
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@Getter
@Setter
public class EngineMessage extends BaseEntity implements Serializable {
     /**
      * Set to 1L so serialized instances remain readable after recompiling with compatible fields.
      */
     private static final long serialVersionUID = 1L;


    /** 报文ID */
    @Excel(name = "报文ID")
    private String engineMessageId;
    /** 报文code */
    @Excel(name = "报文code")
    private String engineMessageCode;
    /** 报文名称 */
    @Excel(name = "报文名称")
    private String engineMessageName;
    /** 报文API */
    @Excel(name = "报文API")
    private String engineApiId;
    /** 报文类型 */
    @Excel(name = "报文类型")
    private Integer engineMessageType;
    /** 创建时间 */
    @Excel(name = "创建时间")
    private Date createTime;
    /** 创建人 */
    @Excel(name = "创建人")
    private String createUserId;
    /** 修改时间 */
    @Excel(name = "修改时间")
    private Date modifyTime;
    /** 是否默认 */
    @Excel(name = "是否默认")
    private Integer defaultOrNot;

    public String getEngineMessageId() {
        return engineMessageId;
    }

    public String getEngineMessageCode() {
        return engineMessageCode;
    }

    public String getEngineMessageName() {
        return engineMessageName;
    }

    public String getEngineApiId() {
        return engineApiId;
    }

    /**
     * Type and default flag are boxed Integers, so they may be null, and unboxing a null one into
     * an int throws NullPointerException.
     */
    public Integer getEngineMessageType() {
        return engineMessageType;
    }

    /**
     * createTime is declared in this class, so with callSuper false it takes part in equals and
     * hashCode alongside the other eight fields.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * The Date getters return the stored object itself, so a caller that changes the returned Date
     * changes this message too.
     */
    public Date getModifyTime() {
        return modifyTime;
    }

    public Integer getDefaultOrNot() {
        return defaultOrNot;
    }

    public void setEngineMessageId(String engineMessageId) {
        this.engineMessageId = engineMessageId;
    }

    public void setEngineMessageCode(String engineMessageCode) {
        this.engineMessageCode = engineMessageCode;
    }

    public void setEngineMessageName(String engineMessageName) {
        this.engineMessageName = engineMessageName;
    }

    public void setEngineApiId(String engineApiId) {
        this.engineApiId = engineApiId;
    }

    public void setEngineMessageType(Integer engineMessageType) {
        this.engineMessageType = engineMessageType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setDefaultOrNot(Integer defaultOrNot) {
        this.defaultOrNot = defaultOrNot;
    }
}
