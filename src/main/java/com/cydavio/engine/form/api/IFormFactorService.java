package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.FormFactor;

import java.util.List;

/**
 * 表单因子基础配置Service接口
 */
public interface IFormFactorService 
{
    /**
     * 查询表单因子基础配置
     * 
     * @param id 表单因子基础配置ID
     * @return 表单因子基础配置
     */
    public FormFactor selectFormFactorById(Long id);

    /**
     * 查询表单因子基础配置列表
     * 
     * @param formFactor 表单因子基础配置
     * @return 表单因子基础配置集合
     */
    public List<FormFactor> selectFormFactorList(FormFactor formFactor);

}
