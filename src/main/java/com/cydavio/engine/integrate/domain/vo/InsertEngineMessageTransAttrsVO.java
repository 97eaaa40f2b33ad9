/*
 * Holds one field-level mapping that converts a source message attribute into a target attribute,
 * with optional handler, dependency and attachment settings. Entries nest through children, so a
 * full mapping is a tree.
 */
package com.cydavio.engine.integrate.domain.vo;

import lombok.Data;

import java.util.List;

@Data
public class InsertEngineMessageTransAttrsVO {
    /**
     * 子attrs 列表
     * */
    List<InsertEngineMessageTransAttrsVO> children;
    /**
     * 转换字段ID
     * */
    private String messageTransAttrsId;
    /**
     * 字段ID
     * */
    private String messageAttrsId;
    /**
     * 字段编号
     * */
    private String messageAttrsCode;
    /**
     * 字段名称
     * */
    private String messageAttrsName;
    /**
     * 字段类型
     * */
    private String messageAttrsType;
    /**
     * 字段上级节点ID
     * */
    private String parentMessageAttrsId;
    /**
     * 字段顺序
     * */
    private Integer sequence;
    /**
     * 转换目标字段ID
     * */
    private String convertMessageAttrsId;
    /**
     * 转换目标字段编号
     * */
    private String convertMessageAttrsCode;
    /**
     * 转换处理器
     * */
    private String transAttrsHandlerClass;

    /**
     * 转换字段全路径
     * */
    private String convertFullPath;
    /**
     * 依赖字段
     * */
    private String transDependField;
    /**
     * 附着字段
     * */
    private String attachAttrsCode;
}
