/*
 * Holds one dictionary row: code, parent code, label and value, plus the inherited remark.
 * DictServiceImpl fills it through BeanPropertyRowMapper, which matches columns such as dict_label
 * to these properties by name, so renaming a property or setter breaks that mapping silently.
 */
package com.cydavio.common.core.domain.entity;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 字典数据表 sys_dict_data
 */
public class SysDictData extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 字典编码 */
    private Long dictCode;

    /** 上级字典编码 */
    private Long parentCode;

    /** 字典标签 */
    private String dictLabel;

    /** 字典键值 */
    private String dictValue;

    public Long getDictCode() {
        return dictCode;
    }

    public void setDictCode(Long dictCode) {
        this.dictCode = dictCode;
    }

    public Long getParentCode() {
        return parentCode;
    }

    public void setParentCode(Long parentCode) {
        this.parentCode = parentCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
