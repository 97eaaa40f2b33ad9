/*
 * Supplies the form engine with filtered structure: a template's parent modules, a module's
 * property links, and cached property configs. Module and property filtering both write relId and
 * factorType into the caller's input before asking the factor expression service. The input is
 * therefore changed and keeps the values of the last item evaluated. Property configs are read
 * from Redis first and, on a miss, loaded from the config service and cached for one day. All
 * methods run in a transaction that rolls back on any exception.
 */
package com.cydavio.engine.form.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.redis.RedisCache;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormCommonService;
import com.cydavio.engine.form.api.IFormFactorExpressionService;
import com.cydavio.engine.form.api.IFormModulePropRelService;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 通用组件
 *
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class FormCommonServiceImpl implements IFormCommonService {
    /** 唯一标识 */
    private static final String REL_ID = "relId";
    /** 影响因素类型 */
    private static final String FACTOR_TYPE = "factorType";
    /** 缓存 */
    private static final String FORM_PROP_CONFIG = "FormRedis_FormPropConfig";

    /** 模板模块关联表 */
    @Autowired
    IFormTemplateModuleRelService formTemplateModuleRelService;
    /** 按影响因素表达式判断模块影响因素是否满足 */
    @Autowired
    IFormFactorExpressionService formFactorExpressionService;
    /** 模块属性关联表 */
    @Autowired
    IFormModulePropRelService formModulePropRelService;
    /** 配置表 */
    @Autowired
    IFormPropConfigService formPropConfigService;
    /** 缓存 */
    @Autowired
    RedisCache redisCache;

    /**
     * 根据模板id和路径过滤获取父级模块信息
     *
     * @param tmplId 模板id
     * @param input 入参，包含部分路径信息，用于过滤模块
     * @return 筛选后模块信息
     */
    @Override
    public List<FormTemplateModuleRel> getTemplateModuleRels(Long tmplId, JSONObject input) {
        // Collects the modules that pass both the deal type filter and the factor filter, kept in
        // the service's order.
        List<FormTemplateModuleRel> templateModules = new ArrayList<>();
        List<FormTemplateModuleRel> templateModuleRels = formTemplateModuleRelService.selectParentFormTemplateModuleRelByTmplId(tmplId);
        // Precondition: input must contain a "factor" object, since dealType is read from it
        // without a null check.
        JSONObject factor = input.getJSONObject("factor");
        String dealType = factor.getString("dealType");
        for (FormTemplateModuleRel formTemplateModuleRel : templateModuleRels) {
            // 按处理类型过滤
            if (StringUtils.isNotEmpty(dealType) && !dealType.equals(formTemplateModuleRel.getDealType())) {
                continue;
            }
            // 按影响因素过滤
            String factors = formTemplateModuleRel.getFactors();
            // Modules with no factor expression are always kept.
            if (StringUtils.isNotEmpty(factors)) {
                Long id = formTemplateModuleRel.getId();
                // relId and factorType tell the expression service which ref rows to read;
                // "module" here versus "prop" for property links.
                input.put(REL_ID, id);
                input.put(FACTOR_TYPE, "module");
                if (!formFactorExpressionService.getFactorResultByExpression(factors, input)) {
                    continue;
                }
            }
            // 影响因素满足的，则加入结果
            templateModules.add(formTemplateModuleRel);
        }
        return templateModules;
    }

    /**
     * 根据模块id获取属性列表信息
     *
     * @param moduleId 模块id
     * @param input 包含部分路径信息，用于判断属性是否显示
     * @return 筛选后属性列表信息
     */
    @Override
    public List<FormModulePropRel> getFormModulePropRels(Long moduleId, JSONObject input) {
        FormModulePropRel formModulePropRelQuery = new FormModulePropRel();
        formModulePropRelQuery.setModuleId(moduleId);
        List<FormModulePropRel> formModulePropRels = formModulePropRelService.selectFormModulePropRelList(formModulePropRelQuery);

        // 遍历影响因素，根据属性影响因素表达式筛选属性
        Iterator<FormModulePropRel> iterator = formModulePropRels.iterator();
        while (iterator.hasNext()) {
            FormModulePropRel formModulePropRel = iterator.next();
            String propFactors = formModulePropRel.getFactors();
            if (StringUtils.isNotEmpty(propFactors)) {
                Long id = formModulePropRel.getId();
                // Overwrites the relId and factorType that any earlier module or property
                // evaluation left in the same input.
                input.put(REL_ID, id);
                input.put(FACTOR_TYPE, "prop");
                if (!formFactorExpressionService.getFactorResultByExpression(propFactors, input)) {
                    iterator.remove();
                }
            }
        }
        // The service's list is returned after filtering in place, not as a copy.
        return formModulePropRels;
    }

    /**
     * 根据属性id获取属性配置信息
     *
     * @description 放入Redis缓存
     *
     * @param propId 属性id
     * @return 属性配置信息
     */
    @Override
    public FormPropConfig getFormPropConfig(Long propId) {
        // The key is the prefix with the id appended directly, for example id 42 gives
        // "FormRedis_FormPropConfig42".
        String key = FORM_PROP_CONFIG + propId;
        // The cached entry is JSON text mapped to FormPropConfig; a missing key is treated as a
        // miss below.
        FormPropConfig formPropConfig = JSON.parseObject(redisCache.getCacheObject(key), FormPropConfig.class);
        if (StringUtils.isEmpty(formPropConfig)) {
            formPropConfig = formPropConfigService.selectFormPropConfigById(propId);
            // Whatever the service returns is cached for one day, so config changes may not show
            // until the entry expires.
            redisCache.setCacheObject(key, formPropConfig, 1, TimeUnit.DAYS);
        }
        return formPropConfig;
    }
}
