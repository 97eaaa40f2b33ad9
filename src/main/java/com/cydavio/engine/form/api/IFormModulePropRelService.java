package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormModulePropRel;

import java.util.List;

/**
 * 模块和属性之间的关系Service接口
 */
public interface IFormModulePropRelService 
{
    /**
     * 查询模块和属性之间的关系
     * 
     * @param relId 模块和属性之间的关系ID
     * @return 模块和属性之间的关系
     */
    public FormModulePropRel selectFormModulePropRelById(Long relId);

    /**
     * 查询模块和属性之间的关系列表
     * 
     * @param formModulePropRel 模块和属性之间的关系
     * @return 模块和属性之间的关系集合
     */
    public List<FormModulePropRel> selectFormModulePropRelList(FormModulePropRel formModulePropRel);

 
    /**
     * 新增模块和属性之间的关系
     * 
     * @param formModulePropRel 模块和属性之间的关系
     * @return 结果
     */
    public int insertFormModulePropRel(FormModulePropRel formModulePropRel);

}
