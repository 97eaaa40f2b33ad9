/*
 * Declares no fields of its own and holds only the remark inherited from BaseEntity.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 操作视图对象
 **/
public class FormOperationView extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
