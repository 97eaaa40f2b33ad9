package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormScene;

import java.util.List;

/**
 * 表单场景Mapper接口
 *
 */
public interface FormSceneMapper {
    /**
     * 查询表单场景
     *
     * @param sceneId 表单场景ID
     * @return 表单场景
     */
    public FormScene selectFormSceneById(Long sceneId);

    /**
     * 查询表单场景列表
     *
     * @param formScene 表单场景
     * @return 表单场景集合
     */
    public List<FormScene> selectFormSceneList(FormScene formScene);

    /**
     * 新增表单场景
     *
     * @param formScene 表单场景
     * @return 结果
     */
    public int insertFormScene(FormScene formScene);

    /**
     * 修改表单场景
     *
     * @param formScene 表单场景
     * @return 结果
     */
    public int updateFormScene(FormScene formScene);

    /**
     * 删除表单场景
     *
     * @param sceneId 表单场景ID
     * @return 结果
     */
    public int deleteFormSceneById(Long sceneId);

    /**
     * 批量删除表单场景
     *
     * @param sceneIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteFormSceneByIds(String[] sceneIds);
}
