/*
 * Declares data-access calls for template-module relation records: lookup by id, a filtered list,
 * the parent relations of one template, insert, update, and single or batch delete by Long id.
 */
package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import java.util.List;

/**
 * 模板关联表单组件Mapper接口
 *
 */
public interface FormTemplateModuleRelMapper {
    FormTemplateModuleRel selectFormTemplateModuleRelById(Long id);

    List<FormTemplateModuleRel> selectFormTemplateModuleRelList(FormTemplateModuleRel temp);

    /**
     * Keyed by a template id, unlike the by-id lookup above, which takes the relation's own id.
     */
    List<FormTemplateModuleRel> selectParentFormTemplateModuleRelByTmplId(Long tmplId);

    int insertFormTemplateModuleRel(FormTemplateModuleRel formTemplateModuleRel);

    int updateFormTemplateModuleRel(FormTemplateModuleRel formTemplateModuleRel);

    int deleteFormTemplateModuleRelById(Long id);

    int deleteFormTemplateModuleRelByIds(Long[] ids);
}
