/*
 * Declares no fields of its own; it holds only the inherited remark.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 场景与页面关联关系对象
 **/
public class FormScenePageRel extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
