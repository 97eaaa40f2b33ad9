package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormOperationView;

import java.util.List;

/**
 * 操作视图配置Service接口
 */
public interface IFormOperationViewService 
{
    /**
     * 查询操作视图配置
     * 
     * @param operationId 操作视图配置ID
     * @return 操作视图配置
     */
    public FormOperationView selectFormOperationViewById(Long operationId);

    /**
     * 查询操作视图配置列表
     * 
     * @param formOperationView 操作视图配置
     * @return 操作视图配置集合
     */
    public List<FormOperationView> selectFormOperationViewList(FormOperationView formOperationView);

    /**
     * 新增操作视图配置
     * 
     * @param formOperationView 操作视图配置
     * @return 结果
     */
    public int insertFormOperationView(FormOperationView formOperationView);

    /**
     * 修改操作视图配置
     * 
     * @param formOperationView 操作视图配置
     * @return 结果
     */
    public int updateFormOperationView(FormOperationView formOperationView);

    /**
     * 批量删除操作视图配置
     * 
     * @param operationIds 需要删除的操作视图配置ID
     * @return 结果
     */
    public int deleteFormOperationViewByIds(String operationIds);

    /**
     * 删除操作视图配置信息
     * 
     * @param operationId 操作视图配置ID
     * @return 结果
     */
    public int deleteFormOperationViewById(Long operationId);
}
