package com.cydavio.engine.form.api;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import java.util.List;

/**
 * Relation and property lookups used while building forms. Both relation queries take settingData
 * together with the owning id.
 */
public interface IFormCommonService {

    /**
     * 获取模板与模块的关系
     * @param templateId
     * @param settingData
     * @return
     */
    List<FormTemplateModuleRel> getTemplateModuleRels(Long templateId, JSONObject settingData);

    /**
     * 获取模块与属性的关系
     * @param moduleId
     * @param settingData
     * @return
     */
    List<FormModulePropRel> getFormModulePropRels(Long moduleId, JSONObject settingData);

    /**
     * 获取属性配置
     * @param propId
     * @return
     */
    FormPropConfig getFormPropConfig(Long propId);


}
