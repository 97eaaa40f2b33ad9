/*
 * Thin service over FormOperationViewMapper that covers lookup, list, insert, update and delete of
 * FormOperationView records, each call forwarded unchanged. @Service carries no name, so Spring
 * registers the bean under the default name formOperationViewServiceImpl. The batch delete differs
 * from the others because it takes a single ids string rather than an array.
 */
package com.cydavio.engine.form.service;

import com.cydavio.common.core.text.Convert;
import com.cydavio.engine.form.api.IFormOperationViewService;
import com.cydavio.engine.form.domain.FormOperationView;
import com.cydavio.engine.form.mapper.FormOperationViewMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 操作按钮Service业务层处理
 *
 */
@Service
public class FormOperationViewServiceImpl implements IFormOperationViewService {
    /**
     * Field-injected mapper and the only state the class holds; it is null if the class is created
     * with new instead of by Spring.
     */
    @Autowired
    private FormOperationViewMapper formOperationViewMapper;

    /**
     * 查询操作按钮
     *
     * @param id 操作按钮ID
     * @return 操作按钮
     */
    @Override
    public FormOperationView selectFormOperationViewById(Long id) {
        return formOperationViewMapper.selectFormOperationViewById(id);
    }

    /**
     * 查询操作按钮列表
     *
     * @param formOperationView 操作按钮
     * @return 操作按钮
     */
    @Override
    public List<FormOperationView> selectFormOperationViewList(FormOperationView formOperationView) {
        return formOperationViewMapper.selectFormOperationViewList(formOperationView);
    }

    /**
     * 新增操作按钮
     *
     * @param formOperationView 操作按钮
     * @return 结果
     */
    @Override
    public int insertFormOperationView(FormOperationView formOperationView) {
        return formOperationViewMapper.insertFormOperationView(formOperationView);
    }

    /**
     * 修改操作按钮
     *
     * @param formOperationView 操作按钮
     * @return 结果
     */
    @Override
    public int updateFormOperationView(FormOperationView formOperationView) {
        return formOperationViewMapper.updateFormOperationView(formOperationView);
    }

    /**
     * 批量删除操作按钮
     *
     * @param ids 需要删除的操作按钮ID
     * @return 结果
     */
    @Override
    public int deleteFormOperationViewByIds(String ids) {
        // Convert.toStrArray turns the single ids string into a string array before the mapper
        // call. Callers therefore pass all ids as one string, and the mapper receives String
        // elements rather than the Long type the single delete uses.
        return formOperationViewMapper.deleteFormOperationViewByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除操作按钮信息
     *
     * @param id 操作按钮ID
     * @return 结果
     */
    @Override
    public int deleteFormOperationViewById(Long id) {
        return formOperationViewMapper.deleteFormOperationViewById(id);
    }
}
