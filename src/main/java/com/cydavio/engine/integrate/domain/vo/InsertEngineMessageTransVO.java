/*
 * Describes a conversion from a source message template to a target message and the API that
 * receives it.
 */
package com.cydavio.engine.integrate.domain.vo;

import lombok.Data;

import java.util.List;

@Data
public class InsertEngineMessageTransVO {
    /**
     * 源请求模板
     * */
    private String engineMessageId;
    /**
     * api url
     * */
    private String convertEngineApiUrl;
    /**
     * api name
     * */
    private String convertEngineApiName;
    /**
     * api 系统类型
     * */
    private String convertEngineApiSysType;
    /**
     * api method
     * */
    private String convertEngineApiMethod;
    /**
     * api contentType
     * */
    private String convertEngineApiContentType;
    /**
     * 转换目标报文编号
     * */
    private String convertEngineMessageCode;
    /**
     * 转换目标报文名称
     * */
    private String convertEngineMessageName;
    /**
     * 转换目标报文类型
     * */
    private Integer convertEngineMessageType;
    /**
     * 是否默认映射
     * */
    private Integer defaultOrNot;
    /**
     * Each element here is the root of its own tree of attribute mappings. The field starts out
     * null until a caller sets it.
     */
    private List<InsertEngineMessageTransAttrsVO> attrsList;
}
