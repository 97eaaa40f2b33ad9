/*
 * Service layer for FormScenePageRel records whose six public methods each forward to
 * FormScenePageRelMapper and return the mapper's value unchanged. The bean takes the default name
 * formScenePageRelServiceImpl because @Service has no value, and no transaction is declared here.
 * Batch deletion takes the ids as one string, which is converted before it reaches the mapper.
 */
package com.cydavio.engine.form.service;

import com.cydavio.common.core.text.Convert;
import com.cydavio.engine.form.api.IFormScenePageRelService;
import com.cydavio.engine.form.domain.FormScenePageRel;
import com.cydavio.engine.form.mapper.FormScenePageRelMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 场景与模板（页面组件）关系Service业务层处理
 *
 */
@Service
public class FormScenePageRelServiceImpl implements IFormScenePageRelService {
    /**
     * Field-injected by Spring; apart from this mapper the class keeps no state between calls.
     */
    @Autowired
    private FormScenePageRelMapper formScenePageRelMapper;

    /**
     * 查询场景与模板（页面组件）关系
     *
     * @param id 场景与模板（页面组件）关系ID
     * @return 场景与模板（页面组件）关系
     */
    @Override
    public FormScenePageRel selectFormScenePageRelById(Long id) {
        return formScenePageRelMapper.selectFormScenePageRelById(id);
    }

    /**
     * 查询场景与模板（页面组件）关系列表
     *
     * @param formScenePageRel 场景与模板（页面组件）关系
     * @return 场景与模板（页面组件）关系
     */
    @Override
    public List<FormScenePageRel> selectFormScenePageRelList(FormScenePageRel formScenePageRel) {
        return formScenePageRelMapper.selectFormScenePageRelList(formScenePageRel);
    }

    /**
     * 新增场景与模板（页面组件）关系
     *
     * @param formScenePageRel 场景与模板（页面组件）关系
     * @return 结果
     */
    @Override
    public int insertFormScenePageRel(FormScenePageRel formScenePageRel) {
        return formScenePageRelMapper.insertFormScenePageRel(formScenePageRel);
    }

    /**
     * 修改场景与模板（页面组件）关系
     *
     * @param formScenePageRel 场景与模板（页面组件）关系
     * @return 结果
     */
    @Override
    public int updateFormScenePageRel(FormScenePageRel formScenePageRel) {
        return formScenePageRelMapper.updateFormScenePageRel(formScenePageRel);
    }

    /**
     * 批量删除场景与模板（页面组件）关系
     *
     * @param ids 需要删除的场景与模板（页面组件）关系ID
     * @return 结果
     */
    @Override
    public int deleteFormScenePageRelByIds(String ids) {
        // The ids string goes through Convert.toStrArray, so the mapper receives a String array
        // rather than the Long id used by the single-row delete below.
        return formScenePageRelMapper.deleteFormScenePageRelByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除场景与模板（页面组件）关系信息
     *
     * @param id 场景与模板（页面组件）关系ID
     * @return 结果
     */
    @Override
    public int deleteFormScenePageRelById(Long id) {
        return formScenePageRelMapper.deleteFormScenePageRelById(id);
    }
}
