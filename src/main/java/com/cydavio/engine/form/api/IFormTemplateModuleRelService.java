package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import java.util.List;

/**
 * 表单模板与表单模块的关系Service接口
 */
public interface IFormTemplateModuleRelService 
{
    /**
     * 查询表单模板与表单模块的关系
     * 
     * @param relId 表单模板与表单模块的关系ID
     * @return 表单模板与表单模块的关系
     */
    public FormTemplateModuleRel selectFormTemplateModuleRelById(Long relId);

    /**
     * 查询表单模板与表单模块的关系列表
     * 
     * @param formTemplateModuleRel 表单模板与表单模块的关系
     * @return 表单模板与表单模块的关系集合
     */
    public List<FormTemplateModuleRel> selectFormTemplateModuleRelList(FormTemplateModuleRel formTemplateModuleRel);

    /**
     * 查询父节点
     * @param tmplId
     * @return
     */
    List<FormTemplateModuleRel> selectParentFormTemplateModuleRelByTmplId(Long tmplId);

    /**
     * 新增表单模板与表单模块的关系
     * 
     * @param formTemplateModuleRel 表单模板与表单模块的关系
     * @return 结果
     */
    public int insertFormTemplateModuleRel(FormTemplateModuleRel formTemplateModuleRel);

    /**
     * 修改表单模板与表单模块的关系
     * 
     * @param formTemplateModuleRel 表单模板与表单模块的关系
     * @return 结果
     */
    public int updateFormTemplateModuleRel(FormTemplateModuleRel formTemplateModuleRel);

    /**
     * 批量删除表单模板与表单模块的关系
     * 
     * @param relIds 需要删除的表单模板与表单模块的关系ID
     * @return 结果
     */
    public int deleteFormTemplateModuleRelByIds(Long[] relIds);

    /**
     * 删除表单模板与表单模块的关系信息
     * 
     * @param relId 表单模板与表单模块的关系ID
     * @return 结果
     */
    public int deleteFormTemplateModuleRelById(Long relId);
}
