/*
 * Thin transactional service over FormTemplateMapper. It finds a FormTemplate by id or by template
 * code, lists templates and FormPageComp entries, and inserts or updates templates. Each method
 * returns the mapper's result unchanged. @Transactional(rollbackFor = Exception.class) puts every
 * public method in a Spring transaction that rolls back on any exception.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IFormTemplateService;
import com.cydavio.engine.form.domain.FormPageComp;
import com.cydavio.engine.form.domain.FormTemplate;
import com.cydavio.engine.form.mapper.FormTemplateMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 模板定义（元数据）Service业务层处理
 *
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class FormTemplateServiceImpl implements IFormTemplateService {
    @Autowired
    private FormTemplateMapper formTemplateMapper;

    /**
     * 通过模板主键查询模板定义(元数据)
     *
     * @param template 模板主键
     * @return 模板定义(元数据)
     */
    @Override
    public FormTemplate selectFormTemplateById(Long template) {
        return formTemplateMapper.selectFormTemplateById(template);
    }

    /**
     * 通过模板编码查询模板定义(元数据)
     *
     * @param templateCode 模板编码
     * @return 模板定义(元数据)
     */
    @Override
    public FormTemplate selectFormTemplateByTmplCode(String templateCode) {
        // TemplateServiceImpl resolves its templates through this lookup by code. A null result
        // there makes dealTemplate return an empty JSONObject and getReturnProp return an empty
        // JSONArray.
        return formTemplateMapper.selectFormTemplateByTmplCode(templateCode);
    }


    /**
     * 查询模板定义（元数据）列表
     *
     * @param formTemplate 模板定义（元数据）
     * @return 模板定义（元数据）
     */
    @Override
    public List<FormTemplate> selectFormTemplateList(FormTemplate formTemplate) {
        return formTemplateMapper.selectFormTemplateList(formTemplate);
    }


    /**
     * 查询模板与页面组件（元数据）
     *
     * @param formPageComp 模板与页面组件（元数据）
     * @return 模板与页面组件（元数据）结果
     */
    @Override
    public List<FormPageComp> listPageComps(FormPageComp formPageComp) {
        // Lists FormPageComp entries for the given query object through the template mapper,
        // although the other methods return FormTemplate.
        return formTemplateMapper.listPageComps(formPageComp);
    }

    /**
     * 新增模板定义（元数据）
     *
     * @param formTemplate 模板定义（元数据）
     * @return 结果
     */
    @Override
    public int insertFormTemplate(FormTemplate formTemplate) {
        return formTemplateMapper.insertFormTemplate(formTemplate);
    }

    /**
     * 修改模板定义（元数据）
     *
     * @param formTemplate 模板定义（元数据）
     * @return 结果
     */
    @Override
    public int updateFormTemplate(FormTemplate formTemplate) {
        return formTemplateMapper.updateFormTemplate(formTemplate);
    }
}
