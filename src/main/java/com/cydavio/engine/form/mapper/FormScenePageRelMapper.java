package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormScenePageRel;

import java.util.List;

/**
 * 场景页关联Mapper接口
 * 
 */
public interface FormScenePageRelMapper 
{
    /**
     * 查询场景页关联
     * 
     * @param id 场景页关联ID
     * @return 场景页关联
     */
    public FormScenePageRel selectFormScenePageRelById(Long id);

    /**
     * 查询场景页关联列表
     * 
     * @param formScenePageRel 场景页关联
     * @return 场景页关联集合
     */
    public List<FormScenePageRel> selectFormScenePageRelList(FormScenePageRel formScenePageRel);

    /**
     * 新增场景页关联
     * 
     * @param formScenePageRel 场景页关联
     * @return 结果
     */
    public int insertFormScenePageRel(FormScenePageRel formScenePageRel);

    /**
     * 修改场景页关联
     * 
     * @param formScenePageRel 场景页关联
     * @return 结果
     */
    public int updateFormScenePageRel(FormScenePageRel formScenePageRel);

    /**
     * 删除场景页关联
     * 
     * @param id 场景页关联ID
     * @return 结果
     */
    public int deleteFormScenePageRelById(Long id);

    /**
     * 批量删除场景页关联
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteFormScenePageRelByIds(String[] ids);
}
