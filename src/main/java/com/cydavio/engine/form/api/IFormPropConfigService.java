package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormAtomicComp;
import com.cydavio.engine.form.domain.FormPropConfig;

import java.util.List;

/**
 * 属性配置Service接口
 */
public interface IFormPropConfigService 
{
    /**
     * 查询属性配置
     * 
     * @param id 属性配置ID
     * @return 属性配置
     */
    public FormPropConfig selectFormPropConfigById(Long id);

    /**
     * 查询属性配置列表
     * 
     * @param formPropConfig 属性配置
     * @return 属性配置集合
     */
    public List<FormPropConfig> selectFormPropConfigList(FormPropConfig formPropConfig);

    /**
     * 新增属性配置
     * 
     * @param formPropConfig 属性配置
     * @return 结果
     */
    public int insertFormPropConfig(FormPropConfig formPropConfig);

    /**
     * 修改属性配置
     * 
     * @param formPropConfig 属性配置
     * @return 结果
     */
    public int updateFormPropConfig(FormPropConfig formPropConfig);

    /**
     * 批量删除属性配置
     * 
     * @param ids 需要删除的属性配置ID
     * @return 结果
     */
    public int deleteFormPropConfigByIds(Long[] ids);

    /**
     * 删除属性配置信息
     * 
     * @param id 属性配置ID
     * @return 结果
     */
    public int deleteFormPropConfigById(Long id);

    /**
     * 查询基础组件列表
     * @param atomicComp
     * @return
     */
    List<FormAtomicComp> listAtomicComps(FormAtomicComp atomicComp);
}
