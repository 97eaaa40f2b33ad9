/*
 * Service layer over FormFactorRefMapper for the rows that link factors to properties, templates
 * or modules. The CRUD methods forward straight to the mapper and return its result. getFactorRel
 * reads factorType, factorId and relId from a JSON request and queries the matching rows. It
 * returns their configured values keyed by the factor id as text.
 */
package com.cydavio.engine.form.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormFactorRefService;
import com.cydavio.engine.form.domain.FormFactorRef;
import com.cydavio.engine.form.mapper.FormFactorRefMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 属性/模板/模块影响因素与影响因素关系 服务层实现
 *
 */
@Service("formFactorRefService")
public class FormFactorRefServiceImpl implements IFormFactorRefService
{
    private static final Logger log = LoggerFactory.getLogger(FormFactorRefServiceImpl.class);

    @Autowired
    private FormFactorRefMapper formFactorRefMapper;

    /**
     * 查询属性/模板/模块影响因素与影响因素关系
     *
     * @param id 属性/模板/模块影响因素与影响因素关系主键
     * @return 属性/模板/模块影响因素与影响因素关系
     */
    @Override
    public FormFactorRef selectFormFactorRefById(Long id)
    {
        return formFactorRefMapper.selectFormFactorRefById(id);
    }

    /**
     * 查询属性/模板/模块影响因素与影响因素关系
     *
     * @param formFactorRef 属性/模板/模块影响因素与影响因素关系
     * @return 属性/模板/模块影响因素与影响因素关系
     */
    @Override
    public List<FormFactorRef> selectFormFactorRefList(FormFactorRef formFactorRef)
    {
        // The query object's set fields act as the filter; getFactorRel relies on this with
        // factorId, relId and factorType.
        return formFactorRefMapper.selectFormFactorRefList(formFactorRef);
    }

    /**
     * 新增属性/模板/模块影响因素与影响因素关系
     *
     * @param formFactorRef 属性/模板/模块影响因素与影响因素关系
     * @return 结果
     */
    @Override
    public int insertFormFactorRef(FormFactorRef formFactorRef)
    {
        return formFactorRefMapper.insertFormFactorRef(formFactorRef);
    }

    /**
     * 修改属性/模板/模块影响因素与影响因素关系
     *
     * @param formFactorRef 属性/模板/模块影响因素与影响因素关系
     * @return 结果
     */
    @Override
    public int updateFormFactorRef(FormFactorRef formFactorRef)
    {
        return formFactorRefMapper.updateFormFactorRef(formFactorRef);
    }

    /**
     * 批量删除属性/模板/模块影响因素与影响因素关系
     *
     * @param ids 需要删除的属性/模板/模块影响因素与影响因素关系主键
     * @return 结果
     */
    @Override
    public int deleteFormFactorRefByIds(Long[] ids)
    {
        // The whole id array goes to the mapper in one call, and its int result is passed back
        // unchanged.
        return formFactorRefMapper.deleteFormFactorRefByIds(ids);
    }

    /**
     * 删除属性/模板/模块影响因素与影响因素关系信息
     *
     * @param id 属性/模板/模块影响因素与影响因素关系主键
     * @return 结果
     */
    @Override
    public int deleteFormFactorRefById(Long id)
    {
        return formFactorRefMapper.deleteFormFactorRefById(id);
    }

    /**
     * 获取当前影响因素在该模块/模板/属性下的数据值
     *
     * @param json 获取数据需要部分标识码：relId、factorType、factorId
     * @return 以影响因素id为键的配置值
     */
    @Override
    public JSONObject getFactorRel(JSONObject json) {
        JSONObject factorRel = new JSONObject();
        // The casts require factorType to be held as a String and factorId and relId as Long; a
        // missing key yields null.
        String factorType = (String) JSONPath.eval(json, "$.factorType");
        Long factorId = (Long) JSONPath.eval(json, "$.factorId");
        Long relId = (Long) JSONPath.eval(json, "$.relId");
        // The query object carries only the three identifying fields, so rows match on factor,
        // owner id and owner type together.
        FormFactorRef formFactorRef = new FormFactorRef();
        formFactorRef.setFactorId(factorId);
        formFactorRef.setRelId(relId);
        formFactorRef.setFactorType(factorType);
        try {
            List<FormFactorRef> refList = selectFormFactorRefList(formFactorRef);
            // Every row writes the same key, so when several rows match the last one's values win;
            // with no rows the result stays empty.
            for (FormFactorRef rel : refList) {
                factorRel.put(StringUtils.killNull(factorId), rel.getFactorValues());
            }
        } catch (Exception e) {
            // Query failures are logged rather than thrown, so the caller gets an object with no
            // config value for the factor.
            log.error("获取影响因素信息失败：{}", e.getLocalizedMessage(), e);
        }
        return factorRel;
    }
}
