package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormModulePropRel;

import java.util.List;

/**
 * 表单组件属性关联Mapper接口
 */
public interface FormModulePropRelMapper {
    /**
     * 查询表单组件属性关联
     *
     * @param id 表单组件属性关联ID
     * @return 表单组件属性关联
     */
    FormModulePropRel selectFormModulePropRelById(Long id);

    /**
     * 查询表单组件属性关联列表
     *
     * @param formModulePropRel 表单组件属性关联
     * @return 表单组件属性关联集合
     */
    List<FormModulePropRel> selectFormModulePropRelList(FormModulePropRel formModulePropRel);

    /**
     * 新增表单组件属性关联
     *
     * @param formModulePropRel 表单组件属性关联
     * @return 结果
     */
    int insertFormModulePropRel(FormModulePropRel formModulePropRel);

    /**
     * 修改表单组件属性关联
     *
     * @param formModulePropRel 表单组件属性关联
     * @return 结果
     */
    int updateFormModulePropRel(FormModulePropRel formModulePropRel);

    /**
     * 删除表单组件属性关联
     *
     * @param id 表单组件属性关联ID
     * @return 结果
     */
    int deleteFormModulePropRelById(Long id);

    /**
     * 批量删除表单组件属性关联
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteFormModulePropRelByIds(Long[] ids);
}
