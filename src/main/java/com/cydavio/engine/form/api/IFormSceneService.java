package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormScene;

import java.util.List;

/**
 * 表单场景管理Service接口
 */
public interface IFormSceneService 
{
    /**
     * 查询表单场景管理
     * 
     * @param sceneId 表单场景管理ID
     * @return 表单场景管理
     */
    public FormScene selectFormSceneById(Long sceneId);

    /**
     * 查询表单场景管理列表
     * 
     * @param formScene 表单场景管理
     * @return 表单场景管理集合
     */
    public List<FormScene> selectFormSceneList(FormScene formScene);

    /**
     * 新增表单场景管理
     * 
     * @param formScene 表单场景管理
     * @return 结果
     */
    public int insertFormScene(FormScene formScene);

    /**
     * 修改表单场景管理
     * 
     * @param formScene 表单场景管理
     * @return 结果
     */
    public int updateFormScene(FormScene formScene);

    /**
     * 批量删除表单场景管理
     * 
     * @param sceneIds 需要删除的表单场景管理ID
     * @return 结果
     */
    public int deleteFormSceneByIds(String sceneIds);

    /**
     * 删除表单场景管理信息
     * 
     * @param sceneId 表单场景管理ID
     * @return 结果
     */
    public int deleteFormSceneById(Long sceneId);
}
