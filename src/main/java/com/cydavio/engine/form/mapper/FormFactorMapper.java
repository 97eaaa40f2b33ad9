package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormFactor;

import java.util.List;

/**
 * 表单要素信息Mapper接口
 */
public interface FormFactorMapper {
    /**
     * 查询表单要素信息
     *
     * @param id 表单要素信息ID
     * @return 表单要素信息
     */
    FormFactor selectFormFactorById(Long id);

    /**
     * 查询表单要素信息列表
     *
     * @param formFactor 表单要素信息
     * @return 表单要素信息集合
     */
    List<FormFactor> selectFormFactorList(FormFactor formFactor);

    /**
     * 新增表单要素信息
     *
     * @param formFactor 表单要素信息
     * @return 结果
     */
    int insertFormFactor(FormFactor formFactor);

    /**
     * 修改表单要素信息
     *
     * @param formFactor 表单要素信息
     * @return 结果
     */
    int updateFormFactor(FormFactor formFactor);

    /**
     * 删除表单要素信息
     *
     * @param id 表单要素信息ID
     * @return 结果
     */
    int deleteFormFactorById(Long id);

    /**
     * 批量删除表单要素信息
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteFormFactorByIds(Long[] ids);
}
