package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.FormBusinessComp;
import com.cydavio.engine.form.domain.FormModule;

import java.util.List;

/**
 * 表单模块信息Mapper接口
 *
 */
public interface FormModuleMapper {
    /**
     * 查询表单模块信息
     *
     * @param id 表单模块信息ID
     * @return 表单模块信息
     */
    FormModule selectFormModuleById(Long id);

    /**
     * 查询表单模块信息列表
     *
     * @param formModule 表单模块信息
     * @return 表单模块信息集合
     */
    List<FormModule> selectFormModuleList(FormModule formModule);

    /**
     * 新增表单模块信息
     *
     * @param formModule 表单模块信息
     * @return 结果
     */
    int insertFormModule(FormModule formModule);

    /**
     * 修改表单模块信息
     *
     * @param formModule 表单模块信息
     * @return 结果
     */
    int updateFormModule(FormModule formModule);

    /**
     * 删除表单模块信息
     *
     * @param id 表单模块信息ID
     * @return 结果
     */
    int deleteFormModuleById(Long id);

    /**
     * 批量删除表单模块信息
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteFormModuleByIds(Long[] ids);

    /**
     * 根据子模块 查询业务组件关联的表单组件
     *
     * @param formBusinessComp
     * @return
     */
    List<FormBusinessComp> listBusinessComps(FormBusinessComp formBusinessComp);
}
