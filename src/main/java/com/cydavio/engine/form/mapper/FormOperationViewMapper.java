package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormOperationView;

import java.util.List;

/**
 * 表单视图操作Mapper接口
 */
public interface FormOperationViewMapper {
    /**
     * 查询表单视图操作
     *
     * @param id 表单视图操作ID
     * @return 表单视图操作
     */
    FormOperationView selectFormOperationViewById(Long id);

    /**
     * 查询表单视图操作列表
     *
     * @param formOperationView 表单视图操作
     * @return 表单视图操作集合
     */
    List<FormOperationView> selectFormOperationViewList(FormOperationView formOperationView);

    /**
     * 新增表单视图操作
     *
     * @param formOperationView 表单视图操作
     * @return 结果
     */
    int insertFormOperationView(FormOperationView formOperationView);

    /**
     * 修改表单视图操作
     *
     * @param formOperationView 表单视图操作
     * @return 结果
     */
    int updateFormOperationView(FormOperationView formOperationView);

    /**
     * 删除表单视图操作
     *
     * @param id 表单视图操作ID
     * @return 结果
     */
    int deleteFormOperationViewById(Long id);

    /**
     * 批量删除表单视图操作
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteFormOperationViewByIds(String[] ids);
}
