package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormPageComp;
import com.cydavio.engine.form.domain.FormTemplate;

import java.util.List;

/**
 * 表单模板Mapper接口
 */
public interface FormTemplateMapper {
    /**
     * 查询表单模板
     *
     * @param id 表单模板ID
     * @return 表单模板
     */
    FormTemplate selectFormTemplateById(Long id);

    /**
     * Looks up a template by its template code instead of its ID. It returns a single template, so
     * the code is expected to match at most one row.
     */
    FormTemplate selectFormTemplateByTmplCode(String tmplCode);

    /**
     * 查询表单模板列表
     *
     * @param formTemplate 表单模板
     * @return 表单模板集合
     */
    List<FormTemplate> selectFormTemplateList(FormTemplate formTemplate);

    /**
     * 新增表单模板
     *
     * @param formTemplate 表单模板
     * @return 结果
     */
    int insertFormTemplate(FormTemplate formTemplate);

    /**
     * 修改表单模板
     *
     * @param formTemplate 表单模板
     * @return 结果
     */
    int updateFormTemplate(FormTemplate formTemplate);

    /**
     * 删除表单模板
     *
     * @param id 表单模板ID
     * @return 结果
     */
    int deleteFormTemplateById(Long id);

    /**
     * 批量删除表单模板
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteFormTemplateByIds(Long[] ids);

    /**
     * 根据模板库编码查询 可查询依赖库的组件
     * @param formPageComp
     * @return
     */
    List<FormPageComp> listPageComps(FormPageComp formPageComp);
}
