/*
 * Holds the fully qualified class name of a factor handler as a Serializable value, along with the
 * remark inherited from BaseEntity.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 影响因素对象
 **/
public class FormFactor extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 影响因素处理类（全限定名）
     */
    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
