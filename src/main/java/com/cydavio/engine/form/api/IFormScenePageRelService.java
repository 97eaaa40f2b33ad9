package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormScenePageRel;

import java.util.List;

/**
 * 表单场景与表单模板的关系Service接口
 */
public interface IFormScenePageRelService 
{
    /**
     * 查询表单场景与表单模板的关系
     * 
     * @param relId 表单场景与表单模板的关系ID
     * @return 表单场景与表单模板的关系
     */
    public FormScenePageRel selectFormScenePageRelById(Long relId);

    /**
     * 查询表单场景与表单模板的关系列表
     * 
     * @param formScenePageRel 表单场景与表单模板的关系
     * @return 表单场景与表单模板的关系集合
     */
    public List<FormScenePageRel> selectFormScenePageRelList(FormScenePageRel formScenePageRel);

    /**
     * 新增表单场景与表单模板的关系
     * 
     * @param formScenePageRel 表单场景与表单模板的关系
     * @return 结果
     */
    public int insertFormScenePageRel(FormScenePageRel formScenePageRel);

    /**
     * 修改表单场景与表单模板的关系
     * 
     * @param formScenePageRel 表单场景与表单模板的关系
     * @return 结果
     */
    public int updateFormScenePageRel(FormScenePageRel formScenePageRel);

    /**
     * 批量删除表单场景与表单模板的关系
     * 
     * @param relIds 需要删除的表单场景与表单模板的关系ID
     * @return 结果
     */
    public int deleteFormScenePageRelByIds(String relIds);

    /**
     * 删除表单场景与表单模板的关系信息
     * 
     * @param relId 表单场景与表单模板的关系ID
     * @return 结果
     */
    public int deleteFormScenePageRelById(Long relId);
}
