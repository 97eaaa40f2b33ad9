/*
 * Forwards create, read, update and delete operations on FormPropConfig records to
 * FormPropConfigMapper. It also exposes a FormAtomicComp listing through the same mapper. Every
 * method is a one-line delegation, so row counts, nulls for unknown ids and any exception come
 * straight from the mapper. The class declares no transaction of its own and is registered as
 * formPropConfigService.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.domain.FormAtomicComp;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.mapper.FormPropConfigMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 原始配置属性（元数据）Service业务层处理
 *
 */
@Service("formPropConfigService")
public class FormPropConfigServiceImpl implements IFormPropConfigService {
    @Autowired
    private FormPropConfigMapper formPropConfigMapper;

    /**
     * 查询原始配置属性（元数据）
     *
     * @param propId 原始配置属性（元数据）ID
     * @return 原始配置属性（元数据）
     */
    @Override
    public FormPropConfig selectFormPropConfigById(Long propId) {
        return formPropConfigMapper.selectFormPropConfigById(propId);
    }

    /**
     * 查询原始配置属性（元数据）列表
     *
     * @param formPropConfig 原始配置属性（元数据）
     * @return 原始配置属性（元数据）
     */
    @Override
    public List<FormPropConfig> selectFormPropConfigList(FormPropConfig formPropConfig) {
        return formPropConfigMapper.selectFormPropConfigList(formPropConfig);
    }

    /**
     * 新增原始配置属性（元数据）
     *
     * @param formPropConfig 原始配置属性（元数据）
     * @return 结果
     */
    @Override
    public int insertFormPropConfig(FormPropConfig formPropConfig) {
        return formPropConfigMapper.insertFormPropConfig(formPropConfig);
    }

    /**
     * 修改原始配置属性（元数据）
     *
     * @param formPropConfig 原始配置属性（元数据）
     * @return 结果
     */
    @Override
    public int updateFormPropConfig(FormPropConfig formPropConfig) {
        return formPropConfigMapper.updateFormPropConfig(formPropConfig);
    }

    /**
     * 批量删除原始配置属性（元数据）
     *
     * @param propIds 需要删除的原始配置属性（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteFormPropConfigByIds(Long[] propIds) {
        // Batch delete hands the full Long array to the mapper in a single call, with no check
        // here for null or empty input; the returned int is whatever the mapper reports.
        return formPropConfigMapper.deleteFormPropConfigByIds(propIds);
    }

    /**
     * 删除原始配置属性（元数据）信息
     *
     * @param propId 原始配置属性（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteFormPropConfigById(Long propId) {
        return formPropConfigMapper.deleteFormPropConfigById(propId);
    }

    /**
     * Takes a FormAtomicComp as the query object and returns the mapper's list unchanged, although
     * the rest of the class deals in FormPropConfig.
     */
    @Override
    public List<FormAtomicComp> listAtomicComps(FormAtomicComp formAtomicComp) {
        return formPropConfigMapper.listAtomicComps(formAtomicComp);
    }
}
