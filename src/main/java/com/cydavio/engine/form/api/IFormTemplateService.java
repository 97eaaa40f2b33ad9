package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormPageComp;
import com.cydavio.engine.form.domain.FormTemplate;

import java.util.List;

/**
 * 模板管理Service接口
 */
public interface IFormTemplateService {
    /**
     * 查询模板管理
     * 
     * @param id 模板管理ID
     * @return 模板管理
     */
    public FormTemplate selectFormTemplateById(Long id);

    /**
     * 根据模板code查询
     * @param tmplCode
     * @return
     */
    public FormTemplate selectFormTemplateByTmplCode(String tmplCode);

    /**
     * 查询模板管理列表
     * 
     * @param formTemplate 模板管理
     * @return 模板管理集合
     */
    public List<FormTemplate> selectFormTemplateList(FormTemplate formTemplate);

    /**
     * 按分组查询页面组件列表
     * @param pageComp
     */
    public List<FormPageComp> listPageComps(FormPageComp pageComp);

    /**
     * 新增模板管理
     * 
     * @param formTemplate 模板管理
     * @return 结果
     */
    public int insertFormTemplate(FormTemplate formTemplate);

    /**
     * 修改模板管理
     * 
     * @param formTemplate 模板管理
     * @return 结果
     */
    public int updateFormTemplate(FormTemplate formTemplate);
}
