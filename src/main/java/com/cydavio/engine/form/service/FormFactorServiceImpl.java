/*
 * Read-only service that hands FormFactor lookups straight to FormFactorMapper, either one record
 * by id or a list matched against a probe object. It adds no logic, caching or transaction of its
 * own, so results, nulls and exceptions come from the mapper unchanged.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IFormFactorService;
import com.cydavio.engine.form.domain.FormFactor;
import com.cydavio.engine.form.mapper.FormFactorMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 影响因素Service业务层处理
 *
 */
@Service("formFactorService")
public class FormFactorServiceImpl implements IFormFactorService {
    @Autowired
    private FormFactorMapper formFactorMapper;

    /**
     * 查询影响因素
     *
     * @param id 影响因素ID
     * @return 影响因素
     */
    @Override
    public FormFactor selectFormFactorById(Long id) {
        return formFactorMapper.selectFormFactorById(id);
    }

    /**
     * 查询影响因素列表
     *
     * @param formFactor 影响因素
     * @return 影响因素
     */
    @Override
    public List<FormFactor> selectFormFactorList(FormFactor formFactor) {
        return formFactorMapper.selectFormFactorList(formFactor);
    }
}
