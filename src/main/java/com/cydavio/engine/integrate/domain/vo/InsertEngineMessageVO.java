/*
 * Holds an API's url, name, system code, method and body type together with a message's code,
 * description, type, default flag and attribute list; Lombok @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.cydavio.engine.integrate.domain.vo;

import java.util.List;

import lombok.Data;

@Data
public class InsertEngineMessageVO {
    /** 接口url */
    private String engineApiUrl;

    /** 接口名称 */
    private String engineApiName;

    /** 接口对应系统编码 */
    private String engineApiSysType;

    /** 接口对应提交方式  */
    private String engineApiMethod;

    /** 接口对应body类型 */
    private String engineApiContentType;

    /** 报文唯一编码 */
    private String engineMessageCode;

    /** 报文描述 */
    private String engineMessageName;

    /** 报文类型 */
    private Integer engineMessageType;

    /** 默认报文 */
    private Integer defaultOrNot;

    /** 报文结构 */
    private List<InsertEngineMessageAttrsVO> attrsList;
}
