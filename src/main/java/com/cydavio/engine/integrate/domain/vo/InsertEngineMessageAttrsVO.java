/*
 * Describes one message field in a tree: its id, message id, code, name, type, parent id and
 * order. Lombok's @Data generates getters, setters, equals, hashCode and toString. children nests
 * the same type, so a field can hold its subfields.
 */
package com.cydavio.engine.integrate.domain.vo;

import lombok.Data;

import java.util.List;

@Data
public class InsertEngineMessageAttrsVO {
    /**
     * 子attrs 列表
     * */
    List<InsertEngineMessageAttrsVO> children;
    /**
     * 字段ID
     * */
    private String messageAttrsId;
    /**
     * 报文ID
     * */
    private String engineMessageId;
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
}
