package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormFactorRef;

import java.util.List;

/**
 * 表单要素关联关系Mapper接口
 */
public interface FormFactorRefMapper {
    /**
     * 查询表单要素关联关系
     *
     * @param id 表单要素关联关系ID
     * @return 表单要素关联关系
     */
    FormFactorRef selectFormFactorRefById(Long id);

    /**
     * 查询表单要素关联关系列表
     *
     * @param formFactorRef 表单要素关联关系
     * @return 表单要素关联关系集合
     */
    List<FormFactorRef> selectFormFactorRefList(FormFactorRef formFactorRef);

    /**
     * 新增表单要素关联关系
     *
     * @param formFactorRef 表单要素关联关系
     * @return 结果
     */
    int insertFormFactorRef(FormFactorRef formFactorRef);

    /**
     * 修改表单要素关联关系
     *
     * @param formFactorRef 表单要素关联关系
     * @return 结果
     */
    int updateFormFactorRef(FormFactorRef formFactorRef);

    /**
     * 删除表单要素关联关系
     *
     * @param id 表单要素关联关系ID
     * @return 结果
     */
    int deleteFormFactorRefById(Long id);

    /**
     * 批量删除表单要素关联关系
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteFormFactorRefByIds(Long[] ids);
}
