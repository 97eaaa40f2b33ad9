package com.cydavio.engine.form.processor.build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.RedisUtil;
import com.cydavio.engine.form.api.IFormCommonService;
import com.cydavio.engine.form.api.IFormFactorExpressionService;
import com.cydavio.engine.form.api.IFormModulePropRelService;
import com.cydavio.engine.form.api.IFormModuleService;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.domain.FormModule;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;
import com.cydavio.engine.form.processor.IBuildModuleClassProcessor;
import com.cydavio.engine.form.processor.IBuildPathDependClassProcessor;
import com.cydavio.engine.form.processor.IBuildValueDependClassProcessor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基础模块
 */
public abstract class BaseModuleProcessor implements IBuildModuleClassProcessor {
    @Autowired
    protected IFormCommonService formCommonService;
    @Autowired
    IFormFactorExpressionService factorExpressionService;
    @Autowired
    private IFormModuleService moduleService;
    @Autowired
    private IFormModulePropRelService modulePropService;
    @Autowired
    private IFormTemplateModuleRelService templateModuleService;
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void build(JSONArray components, FormTemplateModuleRel templateModule, JSONObject paramJson) {
        this.moduleList(components, templateModule, paramJson);
    }

    /**
     * 模块列表
     *
     * @param components
     * @param templateModuleRel
     * @param paramJson
     */
    protected void moduleList(JSONArray components, FormTemplateModuleRel templateModuleRel, JSONObject paramJson) {
        // 基础组件元素数据
        JSONObject componentJson = new JSONObject();
        // 根据模块处理
        this.dealBaseModule(componentJson, templateModuleRel);

        // 查询模块中的自定应属性
        List<FormModulePropRel> moduleElements = JSON.parseArray(redisUtil.getRedis("FormRedis:FormModulePropRel" + templateModuleRel.getModuleId()), FormModulePropRel.class);
        // A missing cache entry and a cached empty list both count as a miss. A module with no
        // props therefore queries the database on every build.
        if (moduleElements == null || moduleElements.isEmpty()) {
            FormModulePropRel moduleElementQuery = new FormModulePropRel();
            moduleElementQuery.setModuleId(templateModuleRel.getModuleId());
            moduleElements = modulePropService.selectFormModulePropRelList(moduleElementQuery);
            // The key is the prefix with the module ID appended directly. Entries live one hour,
            // so relation edits may only show after expiry.
            redisUtil.setRedis("FormRedis:FormModulePropRel" + templateModuleRel.getModuleId(), JSON.toJSONString(moduleElements), 1l, TimeUnit.HOURS);
        }
        // 模块元素
        this.dealModuleElements(componentJson, moduleElements, paramJson);

        // 查询子模块
        FormTemplateModuleRel formTemplateModuleRel = new FormTemplateModuleRel();
        // Children are matched by this module's ID as text and by the same template ID. Only
        // sub-modules of this template are walked.
        formTemplateModuleRel.setParentModule(StringUtils.killNull(templateModuleRel.getModuleId()));
        formTemplateModuleRel.setTmplId(templateModuleRel.getTmplId());
        List<FormTemplateModuleRel> list = templateModuleService.selectFormTemplateModuleRelList(formTemplateModuleRel);
        if (StringUtils.isNotEmpty(list)) {
            JSONArray array = new JSONArray();
            this.dealSubModule(array, paramJson, list);
            // Own elements come first, with sub-module components appended after them. elements is
            // null here when the module had no props.
            JSONArray elements = componentJson.getJSONArray("elements");
            if (elements == null) {
                elements = new JSONArray();
            }
            elements.addAll(array);
            componentJson.put("elements", elements);
        }
        // Every component ends with an elements array, even with no visible props and no children.
        if (componentJson.get("elements") == null) {
            componentJson.put("elements", new JSONArray());
        }
        components.add(componentJson);
    }

    /**
     * 初始化基础属性
     *
     * @param componentJson
     * @param templateModuleRel
     */
    protected void dealBaseModule(JSONObject componentJson, FormTemplateModuleRel templateModuleRel) {
        Long moduleId = templateModuleRel.getModuleId();
        // Requires the module row to exist, since the result is dereferenced directly.
        FormModule formModule = moduleService.selectFormModuleById(moduleId);
        componentJson.put("componentCode", formModule.getModuleCode());
        componentJson.put("componentName", formModule.getModuleName());
        componentJson.put("receiptRelCode", templateModuleRel.getReceiptRelCode());
        componentJson.put("receiptRelUrl", templateModuleRel.getReceiptRelUrl());
        componentJson.put("topLabel", templateModuleRel.getModuleName());
        componentJson.put("viewCode", templateModuleRel.getViewCode());
        // id is the module ID, not the relation ID. parentId is the relation's parentModule text.
        componentJson.put("id", moduleId);
        componentJson.put("parentId", templateModuleRel.getParentModule());
        componentJson.put("sequence", templateModuleRel.getSequence());
    }

    /**
     * 组件元素
     *
     * @param moduleElements
     */
    protected void dealModuleElements(JSONObject componentJson, List<FormModulePropRel> moduleElements, JSONObject paramJson) {
        if (moduleElements != null && !moduleElements.isEmpty()) {
            JSONArray elementArray = new JSONArray();
            for (FormModulePropRel moduleElement : moduleElements) {

                String elementFactors = moduleElement.getFactors();
                Long id = moduleElement.getId();
                // The "prop" tag selects element-level factor rules, while sub-modules use
                // "module" with the relation ID.
                if (factorExpressionService.isShowCurrentElement(elementFactors, paramJson, id, "prop")) {
                    this.dealModuleElement(elementArray, moduleElement, paramJson);
                }
            }
            // Set even when no element passes its factors, leaving an empty array.
            componentJson.put("elements", elementArray);
        }
    }

    /**
     * 元素处理
     *
     * @param elementArray
     * @param moduleElement
     * @param paramJson
     */
    protected abstract void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement, JSONObject paramJson);

    /**
     * 子模块处理
     *
     * @param components
     * @param paramJson
     * @param list
     */
    protected void dealSubModule(JSONArray components, JSONObject paramJson, List<FormTemplateModuleRel> list) {
        for (FormTemplateModuleRel templateModule : list) {
            String moduleFactors = templateModule.getFactors();
            Long id = templateModule.getId();
            if (factorExpressionService.isShowCurrentElement(moduleFactors, paramJson, id, "module")) {
                String receiptRelCode = templateModule.getReceiptRelCode();
                if (StringUtils.isNotEmpty(receiptRelCode)) {
                    // pathParams is scoped to one child build. It is removed afterwards even if
                    // not set here, which also drops any value set by an enclosing level.
                    paramJson.put("pathParams", receiptRelCode);
                }
                // className is a bean name. The chosen processor may recurse into further
                // sub-modules through build.
                IBuildModuleClassProcessor processor = SpringUtils.getBean(templateModule.getClassName());
                processor.build(components, templateModule, paramJson);
                paramJson.remove("pathParams");
            }
        }
    }

    /**
     * 读写标识处理
     *
     * @param element
     * @param rwTag
     */
    protected void dealRwTag(JSONObject element, String rwTag) {
        if (StringUtils.isNotEmpty(rwTag)) {
            // Format is type[&bar]. For example, "02&10" sets disabled and isBtnBarEl true, "05"
            // hides the element, and unknown codes change nothing.
            String[] split = rwTag.split("&");
            String type = split[0];
            if ("02".equals(type) || "03".equals(type)) {
                element.put("disabled", true);
            } else if ("05".equals(type)) {
                element.put("isShow", false);
            } else if ("06".equals(type)) {
                element.put("disType", "text");
            }
            if (split.length > 1) {
                if ("10".equals(split[1])) {
                    element.put("isBtnBarEl", true);
                } else if ("11".equals(split[1])) {
                    element.put("isBtnBarEl", false);
                }
            }
        }
    }

    /**
     * 获取关联配置属性或读取配置属性值
     *
     * @param propRel
     * @param propConfig
     * @return 关联配置属性或读取配置属性值
     */
    protected String getRelOrConfigProp(String propRel, String propConfig) {
        // An empty relation value counts as absent, so the config value is used.
        return (StringUtils.isNotEmpty(propRel)) ? propRel : propConfig;
    }


    /**
     * 根据前端动态取值
     *
     * @param dataJson
     * @param element
     * @param paramJson
     */
    protected void getElementValue(JSONObject dataJson, FormPropConfig element, JSONObject paramJson) {
        // 注意这个属性只能用在元素本身为组件
        String dependClass = element.getDependClass();
        // 判断是否为路径依赖值
        if (StringUtils.isNotEmpty(dependClass) && StringUtils.isNotEmpty(element.getDependField())) {
            // Each step needs both its class and its field set. The path step runs first, and the
            // value step gets the same dataJson afterwards.
            IBuildPathDependClassProcessor processor = SpringUtils.getBean(dependClass);
            processor.build(element, paramJson, dataJson);
        }
        String valueDependClass = element.getValueDependClass();
        if (StringUtils.isNotEmpty(valueDependClass) && StringUtils.isNotEmpty(element.getValueDependField())) {
            IBuildValueDependClassProcessor valueProcessor = SpringUtils.getBean(valueDependClass);
            valueProcessor.build(element.getValueDependField(), dataJson);
        }
    }

}
