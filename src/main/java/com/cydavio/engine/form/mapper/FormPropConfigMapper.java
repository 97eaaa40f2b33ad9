package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormAtomicComp;
import com.cydavio.engine.form.domain.FormPropConfig;

import java.util.List;

/**
 * 表单组件属性信息Mapper接口
 */
public interface FormPropConfigMapper {
    /**
     * 查询表单组件属性信息
     *
     * @param id 表单组件属性信息ID
     * @return 表单组件属性信息
     */
    FormPropConfig selectFormPropConfigById(Long id);

    /**
     * 查询表单组件属性信息列表
     *
     * @param formPropConfig 表单组件属性信息
     * @return 表单组件属性信息集合
     */
    List<FormPropConfig> selectFormPropConfigList(FormPropConfig formPropConfig);

    /**
     * 新增表单组件属性信息
     *
     * @param formPropConfig 表单组件属性信息
     * @return 结果
     */
    int insertFormPropConfig(FormPropConfig formPropConfig);

    /**
     * 修改表单组件属性信息
     *
     * @param formPropConfig 表单组件属性信息
     * @return 结果
     */
    int updateFormPropConfig(FormPropConfig formPropConfig);

    /**
     * 新增表单组件信息
     *
     * @param formAtomicComp
     * @return
     */
    int insertFormAtomicComp(FormAtomicComp formAtomicComp);

    /**
     * 更新表单组件信息
     *
     * @param formAtomicComp
     * @return
     */
    int updateFormAtomicComp(FormAtomicComp formAtomicComp);

    /**
     * 删除表单组件属性信息
     *
     * @param id 表单组件属性信息ID
     * @return 结果
     */
    int deleteFormPropConfigById(Long id);

    /**
     * 批量删除表单组件属性信息
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteFormPropConfigByIds(Long[] ids);

    /**
     * 根据属性 查询 原子组件
     * @param formAtomicComp 原子组件
     * @return
     */
    List<FormAtomicComp> listAtomicComps(FormAtomicComp formAtomicComp);
}
