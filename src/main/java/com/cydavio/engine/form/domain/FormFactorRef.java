/*
 * Links a factor, given by factorId, to a related record given by relId. factorType tells what
 * kind of record relId points at, and factorValues holds the configured values as comma-separated
 * text.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 属性/模板/模块影响因素与影响因素关系对象
 **/
public class FormFactorRef extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 影响因素id
     */
    private Long factorId;

    /**
     * 关联标识
     */
    private Long relId;

    /**
     * 影响因素类型 module/prop
     */
    private String factorType;

    /**
     * 影响因素配置值，逗号分隔
     */
    private String factorValues;

    public Long getFactorId() {
        return factorId;
    }

    public void setFactorId(Long factorId) {
        this.factorId = factorId;
    }

    public Long getRelId() {
        return relId;
    }

    public void setRelId(Long relId) {
        this.relId = relId;
    }

    public String getFactorType() {
        return factorType;
    }

    public void setFactorType(String factorType) {
        this.factorType = factorType;
    }

    /**
     * factorValues is a single comma-separated string; Convert.toStrArray turns text such as "1,2"
     * into two values.
     */
    public String getFactorValues() {
        return factorValues;
    }

    public void setFactorValues(String factorValues) {
        this.factorValues = factorValues;
    }
}
