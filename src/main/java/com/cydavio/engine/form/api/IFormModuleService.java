package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormBusinessComp;
import com.cydavio.engine.form.domain.FormModule;

import java.util.List;

/**
 * 模块管理Service接口
 */
public interface IFormModuleService 
{
    /**
     * 查询模块管理
     * 
     * @param id 模块管理ID
     * @return 模块管理
     */
    public FormModule selectFormModuleById(Long id);

    /**
     * 查询模块管理列表
     * 
     * @param formModule 模块管理
     * @return 模块管理集合
     */
    public List<FormModule> selectFormModuleList(FormModule formModule);

    /**
     * 新增模块管理
     * 
     * @param formModule 模块管理
     * @return 结果
     */
    public int insertFormModule(FormModule formModule);

    /**
     * 修改模块管理
     * 
     * @param formModule 模块管理
     * @return 结果
     */
    public int updateFormModule(FormModule formModule);

    /**
     * 批量删除模块管理
     * 
     * @param ids 需要删除的模块管理ID
     * @return 结果
     */
    public int deleteFormModuleByIds(Long[] ids);

    /**
     * 删除模块管理信息
     * 
     * @param id 模块管理ID
     * @return 结果
     */
    public int deleteFormModuleById(Long id);

    /**
     * 查询业务组件列表
     * @param businessComp
     * @return
     */
    List<FormBusinessComp> listBusinessComps(FormBusinessComp businessComp);
}
