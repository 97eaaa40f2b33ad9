/*
 * Delegates reads, inserts, updates and deletes of FormTemplateModuleRel rows to
 * FormTemplateModuleRelMapper and returns each result unchanged. Beyond plain CRUD it implements
 * selectParentFormTemplateModuleRelByTmplId, which TemplateServiceImpl.dealTemplate calls through
 * IFormTemplateModuleRelService on a cache miss. The class-level @Transactional(rollbackFor =
 * Exception.class) wraps each public method, reads included, in a Spring transaction that rolls
 * back on any exception.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;
import com.cydavio.engine.form.mapper.FormTemplateModuleRelMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 模板与逻辑模块关系（元数据）Service业务层处理
 *
 */
@Service("formTemplateModuleRelService")
@Transactional(rollbackFor = Exception.class)
public class FormTemplateModuleRelServiceImpl implements IFormTemplateModuleRelService {
    @Autowired
    private FormTemplateModuleRelMapper formTemplateModuleRelMapper;

    /**
     * 查询模板与逻辑模块关系（元数据）
     *
     * @param id 模板与逻辑模块关系（元数据）ID
     * @return 模板与逻辑模块关系（元数据）
     */
    @Override
    public FormTemplateModuleRel selectFormTemplateModuleRelById(Long id) {
        return formTemplateModuleRelMapper.selectFormTemplateModuleRelById(id);
    }

    /**
     * 查询模板与逻辑模块关系（元数据）列表
     *
     * @param formTemplateModuleRel 模板与逻辑模块关系（元数据）
     * @return 模板与逻辑模块关系（元数据）
     */
    @Override
    public List<FormTemplateModuleRel> selectFormTemplateModuleRelList(FormTemplateModuleRel formTemplateModuleRel) {
        return formTemplateModuleRelMapper.selectFormTemplateModuleRelList(formTemplateModuleRel);
    }

    /**
     * Fetches the relations for one template id. dealTemplate caches the returned list as JSON for
     * an hour under FormRedis:FormTemplateModuleRel plus the id. Inserts, updates and deletes made
     * here do not touch that entry, so dealTemplate can keep serving the old list until the entry
     * expires.
     */
    @Override
    public List<FormTemplateModuleRel> selectParentFormTemplateModuleRelByTmplId(Long tmplId) {
        return formTemplateModuleRelMapper.selectParentFormTemplateModuleRelByTmplId(tmplId);
    }

    /**
     * 新增模板与逻辑模块关系（元数据）
     *
     * @param formTemplateModuleRel 模板与逻辑模块关系（元数据）
     * @return 结果
     */
    @Override
    public int insertFormTemplateModuleRel(FormTemplateModuleRel formTemplateModuleRel) {
        return formTemplateModuleRelMapper.insertFormTemplateModuleRel(formTemplateModuleRel);
    }

    /**
     * 修改模板与逻辑模块关系（元数据）
     *
     * @param formTemplateModuleRel 模板与逻辑模块关系（元数据）
     * @return 结果
     */
    @Override
    public int updateFormTemplateModuleRel(FormTemplateModuleRel formTemplateModuleRel) {
        return formTemplateModuleRelMapper.updateFormTemplateModuleRel(formTemplateModuleRel);
    }

    /**
     * 批量删除模板与逻辑模块关系（元数据）
     *
     * @param ids 需要删除的模板与逻辑模块关系（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteFormTemplateModuleRelByIds(Long[] ids) {
        // The whole Long array reaches the mapper in one call inside the class transaction, so an
        // exception rolls back the entire batch.
        return formTemplateModuleRelMapper.deleteFormTemplateModuleRelByIds(ids);
    }

    /**
     * 删除模板与逻辑模块关系（元数据）信息
     *
     * @param id 模板与逻辑模块关系（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteFormTemplateModuleRelById(Long id) {
        return formTemplateModuleRelMapper.deleteFormTemplateModuleRelById(id);
    }
}
