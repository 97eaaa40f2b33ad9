/*
 * Declares no fields of its own beyond the remark inherited from BaseEntity.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 业务配置对象
 **/
public class ServiceConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
