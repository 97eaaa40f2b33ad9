/*
 * Passes create, read, update and delete calls for FormModule records straight to
 * FormModuleMapper. It also passes on one query that returns FormBusinessComp entries. Each method
 * returns what the mapper returns: an entity, a list, or the int the mapper reports for a write.
 * No transaction is declared here, so a batch delete gets its atomicity only from the mapper or
 * from a caller's transaction.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IFormModuleService;
import com.cydavio.engine.form.domain.FormBusinessComp;
import com.cydavio.engine.form.domain.FormModule;
import com.cydavio.engine.form.mapper.FormModuleMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 逻辑模块定义（元数据）Service业务层处理
 *
 */
@Service("formModuleService")
public class FormModuleServiceImpl implements IFormModuleService {
    @Autowired
    private FormModuleMapper formModuleMapper;

    /**
     * 查询逻辑模块定义（元数据）
     *
     * @param moduleId 逻辑模块定义（元数据）ID
     * @return 逻辑模块定义（元数据）
     */
    @Override
    public FormModule selectFormModuleById(Long moduleId) {
        return formModuleMapper.selectFormModuleById(moduleId);
    }

    /**
     * 查询逻辑模块定义（元数据）列表
     *
     * @param formModule 逻辑模块定义（元数据）
     * @return 逻辑模块定义（元数据）
     */
    @Override
    public List<FormModule> selectFormModuleList(FormModule formModule) {
        return formModuleMapper.selectFormModuleList(formModule);
    }

    /**
     * 新增逻辑模块定义（元数据）
     *
     * @param formModule 逻辑模块定义（元数据）
     * @return 结果
     */
    @Override
    public int insertFormModule(FormModule formModule) {
        return formModuleMapper.insertFormModule(formModule);
    }

    /**
     * 修改逻辑模块定义（元数据）
     *
     * @param formModule 逻辑模块定义（元数据）
     * @return 结果
     */
    @Override
    public int updateFormModule(FormModule formModule) {
        return formModuleMapper.updateFormModule(formModule);
    }

    /**
     * 批量删除逻辑模块定义（元数据）
     *
     * @param moduleIds 需要删除的逻辑模块定义（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteFormModuleByIds(Long[] moduleIds) {
        // The whole id array goes to the mapper in one call; this method does no per-id loop and
        // no null or empty-array check.
        return formModuleMapper.deleteFormModuleByIds(moduleIds);
    }

    /**
     * 删除逻辑模块定义（元数据）信息
     *
     * @param moduleId 逻辑模块定义（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteFormModuleById(Long moduleId) {
        return formModuleMapper.deleteFormModuleById(moduleId);
    }

    /**
     * Lists FormBusinessComp entries for the given query object through the same mapper, although
     * the rest of the class works on FormModule.
     */
    @Override
    public List<FormBusinessComp> listBusinessComps(FormBusinessComp formBusinessComp) {
        return formModuleMapper.listBusinessComps(formBusinessComp);
    }
}
