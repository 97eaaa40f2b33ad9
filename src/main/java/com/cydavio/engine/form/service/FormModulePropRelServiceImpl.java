/*
 * Delegates reads and inserts of FormModulePropRel rows to FormModulePropRelMapper and returns the
 * mapper's results as they are. The class-level @Transactional(rollbackFor = Exception.class) runs
 * each public method in a Spring transaction. That transaction rolls back on any exception,
 * checked ones included, so a failing insert is undone.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IFormModulePropRelService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.mapper.FormModulePropRelMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 逻辑组-属性的关系（元数据）Service业务层处理
 *
 */
@Service("formModulePropRelService")
@Transactional(rollbackFor = Exception.class)
public class FormModulePropRelServiceImpl implements IFormModulePropRelService {
    /**
     * Injected by Spring when the bean is created and used by every method, so the class works
     * only as a managed bean.
     */
    @Autowired
    private FormModulePropRelMapper formModulePropRelMapper;

    /**
     * 查询逻辑组-属性的关系（元数据）
     *
     * @param id 逻辑组-属性的关系（元数据）ID
     * @return 逻辑组-属性的关系（元数据）
     */
    @Override
    public FormModulePropRel selectFormModulePropRelById(Long id) {
        return formModulePropRelMapper.selectFormModulePropRelById(id);
    }

    /**
     * 查询逻辑组-属性的关系（元数据）列表
     *
     * @param formModulePropRel 逻辑组-属性的关系（元数据）
     * @return 逻辑组-属性的关系（元数据）
     */
    @Override
    public List<FormModulePropRel> selectFormModulePropRelList(FormModulePropRel formModulePropRel) {
        return formModulePropRelMapper.selectFormModulePropRelList(formModulePropRel);
    }

    /**
     * 新增逻辑组-属性的关系（元数据）
     *
     * @param formModulePropRel 逻辑组-属性的关系（元数据）
     * @return 结果
     */
    @Override
    public int insertFormModulePropRel(FormModulePropRel formModulePropRel) {
        return formModulePropRelMapper.insertFormModulePropRel(formModulePropRel);
    }
}
