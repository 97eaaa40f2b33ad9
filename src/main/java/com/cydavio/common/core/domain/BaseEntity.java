/*
 * Serializable base for entities, carrying a free-text remark and its accessors, which every
 * subclass inherits.
 */
package com.cydavio.common.core.domain;

import java.io.Serializable;

/**
 * Entity基类
 */
public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 备注 */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
