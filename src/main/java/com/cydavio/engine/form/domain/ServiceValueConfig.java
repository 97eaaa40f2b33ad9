/*
 * Adds no fields; only the inherited remark is held.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 业务取值配置对象
 **/
public class ServiceValueConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
