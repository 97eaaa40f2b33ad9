/*
 * Builds a JSON view for a template code. dealTemplate loads the template and reads its module
 * relations from Redis or, on a miss, from the database. It keeps the modules whose factor
 * expression passes for the given factor and data and lets a Spring bean named by each module's
 * className add components. getReturnProp walks the template's modules and their properties
 * through IFormCommonService and lists each property's code, name, type and read-write tag.
 * getTemplate only logs its inputs and calls dealTemplate.
 */
package com.cydavio.engine.form.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.RedisUtil;
import com.cydavio.engine.form.api.IFormCommonService;
import com.cydavio.engine.form.api.IFormFactorExpressionService;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.api.IFormTemplateService;
import com.cydavio.engine.form.api.ITemplateService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.domain.FormTemplate;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;
import com.cydavio.engine.form.processor.IBuildModuleClassProcessor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("templateService")
@Transactional(readOnly = true)
public class TemplateServiceImpl implements ITemplateService {

    private static final Logger log = LoggerFactory.getLogger(TemplateServiceImpl.class);

    @Autowired
    IFormCommonService commonService;

    @Autowired
    IFormTemplateService templateService;

    @Autowired
    IFormTemplateModuleRelService templateModuleService;

    @Autowired
    IFormFactorExpressionService factorExpressionService;

    /**
     * Holds the per-template cache of serialized module relations that dealTemplate reads and
     * fills.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public JSONObject getTemplate(String viewCode, JSONObject factor, JSONObject data) {
        log.info("进入---getTemplate-------viewCode : {}", viewCode);
        log.info("进入---getTemplate-------factor : {}", factor);
        log.info("进入---getTemplate-------data : {}", data);
        return dealTemplate(viewCode, factor, data);
    }

    @Override
    public JSONObject dealTemplate(String viewCode, JSONObject factor, JSONObject data) {

        // 1.根据视图编码获取模板信息
        FormTemplate template = templateService.selectFormTemplateByTmplCode(viewCode);

        // Only template and factor are checked; a null data still goes on and ends up as null
        // under both paramJson data and dataInfo MainOrder.
        if (template == null || factor == null) {
            log.error("未知模板编码或影响因素为空对象!");
            return new JSONObject();
        }

        // paramJson is the one object shared with every expression check and processor. factorType
        // and relId are overwritten per module, so they hold the values for the most recent module
        // that had factors.
        JSONObject paramJson = new JSONObject();
        paramJson.put("data", data);
        paramJson.put("factor", factor);

        JSONObject templateJson = new JSONObject();// 最终返回格式
        // 2.查询模板下模块关系列表，优先取缓存，缓存为空时查库并缓存一小时
        List<FormTemplateModuleRel> templateModules = JSON.parseArray(redisUtil
                .getRedis("FormRedis:FormTemplateModuleRel" + template.getId()), FormTemplateModuleRel.class);

        // The key is the prefix plus the template id with no separator, so id 42 gives
        // FormRedis:FormTemplateModuleRel42. An empty database result is stored as [], which
        // parses back to an empty list, so a template with no modules goes to the database on
        // every call.
        if (templateModules == null || templateModules.isEmpty()) {
            templateModules = templateModuleService.selectParentFormTemplateModuleRelByTmplId(template.getId());
            redisUtil.setRedis("FormRedis:FormTemplateModuleRel" + template.getId(),
                    JSON.toJSONString(templateModules), 1L, TimeUnit.HOURS);
        }
        if (templateModules != null && !templateModules.isEmpty()) {
            try {
                // 区域模块
                JSONArray componentArray = new JSONArray();
                // Modules are visited in cache or database order; a module with empty factors is
                // always kept, and one whose expression returns false is skipped.
                for (FormTemplateModuleRel templateModule : templateModules) {
                    String factors = templateModule.getFactors();
                    if (StringUtils.isNotEmpty(factors)) {
                        paramJson.put("factorType", "module");
                        paramJson.put("relId", templateModule.getId());
                        boolean b = factorExpressionService.getFactorResultByExpression(factors, paramJson);
                        if (!b) {
                            continue;
                        }
                    }
                    String className = templateModule.getClassName();
                    if (StringUtils.isNotEmpty(className)) {
                        // className is used as a Spring bean name, not a Java class name. The bean
                        // must implement IBuildModuleClassProcessor and receives componentArray to
                        // build into; a missing bean or a wrong type throws and is caught below.
                        IBuildModuleClassProcessor processor = SpringUtils.getBean(className);
                        processor.build(componentArray, templateModule, paramJson);
                    }
                }
                templateJson.put("components", componentArray);
            } catch (Exception e) {
                // On any failure components is never put, so the result carries only the template
                // fields and dataInfo, and whatever was built so far is dropped.
                e.printStackTrace();
                log.error("处理视图信息失败:{}", e.getLocalizedMessage(), e);
            }
        }
        templateJson.put("viewCode", viewCode);
        templateJson.put("viewName", template.getTmplName());
        templateJson.put("tmplCode", template.getTmplCode());
        templateJson.put("tmplName", template.getTmplName());

        JSONObject mainOrderJsons = new JSONObject();
        mainOrderJsons.put("MainOrder", data);
        templateJson.put("dataInfo", mainOrderJsons);

        return templateJson;
    }

    @Override
    public JSONArray getReturnProp(String tmplCode, JSONObject factor, JSONObject data) {

        JSONObject input = new JSONObject();
        input.put("factor", factor);
        input.put("data", data);

        JSONArray propertyArray = new JSONArray();
        FormTemplate formTemplate = templateService.selectFormTemplateByTmplCode(tmplCode);
        if (formTemplate == null) {
            return propertyArray;
        }
        // Unlike dealTemplate, this path does not check factor for null and does not read Redis
        // itself; choosing modules and properties for the input is left to commonService.
        List<FormTemplateModuleRel> templateModules = commonService.getTemplateModuleRels(formTemplate.getId(), input);
        for (FormTemplateModuleRel templateModule : templateModules) {
            List<FormModulePropRel> moduleProperties = commonService.getFormModulePropRels(templateModule.getModuleId(),
                    input);
            for (FormModulePropRel moduleProperty : moduleProperties) {
                FormPropConfig property = commonService.getFormPropConfig(moduleProperty.getPropId());
                JSONObject propertyJson = new JSONObject();
                // Nothing is deduplicated, so a property linked to two modules yields two entries;
                // propType comes from htmlType and rwTag from the module relation.
                propertyJson.put("propCode", property.getPropCode());
                propertyJson.put("propName", property.getPropName());
                propertyJson.put("propType", property.getHtmlType());
                propertyJson.put("rwTag", moduleProperty.getRwTag());
                propertyArray.add(propertyJson);
            }
        }
        return propertyArray;
    }

}
