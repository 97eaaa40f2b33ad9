package com.cydavio.engine.form.service;

import com.cydavio.common.core.text.Convert;
import com.cydavio.engine.form.api.IFormSceneService;
import com.cydavio.engine.form.domain.FormScene;
import com.cydavio.engine.form.mapper.FormSceneMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 场景公共信息Service业务层处理
 *
 */
@Service
public class FormSceneServiceImpl implements IFormSceneService {
    @Autowired
    private FormSceneMapper formSceneMapper;

    /**
     * 查询场景公共信息
     *
     * @param id 场景公共信息ID
     * @return 场景公共信息
     */
    @Override
    public FormScene selectFormSceneById(Long id) {
        return formSceneMapper.selectFormSceneById(id);
    }

    /**
     * 查询场景公共信息列表
     *
     * @param formScene 场景公共信息
     * @return 场景公共信息
     */
    @Override
    public List<FormScene> selectFormSceneList(FormScene formScene) {
        return formSceneMapper.selectFormSceneList(formScene);
    }

    /**
     * 新增场景公共信息
     *
     * @param formScene 场景公共信息
     * @return 结果
     */
    @Override
    public int insertFormScene(FormScene formScene) {
        return formSceneMapper.insertFormScene(formScene);
    }

    /**
     * 修改场景公共信息
     *
     * @param formScene 场景公共信息
     * @return 结果
     */
    @Override
    public int updateFormScene(FormScene formScene) {
        return formSceneMapper.updateFormScene(formScene);
    }

    /**
     * 批量删除场景公共信息
     *
     * @param ids 需要删除的场景公共信息ID
     * @return 结果
     */
    @Override
    public int deleteFormSceneByIds(String ids) {
        // The id string is converted by Convert.toStrArray, so the mapper receives string ids
        // rather than Long values.
        return formSceneMapper.deleteFormSceneByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除场景公共信息信息
     *
     * @param id 场景公共信息ID
     * @return 结果
     */
    @Override
    public int deleteFormSceneById(Long id) {
        // A null id is handed to the mapper unchecked.
        return formSceneMapper.deleteFormSceneById(id);
    }
}
