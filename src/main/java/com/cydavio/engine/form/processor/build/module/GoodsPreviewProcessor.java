/*
 * Builds the front-end description of a module and, recursively, of its child modules. The
 * module's own fields come from its module record, and its controls come from the property
 * relations that pass their factor expression. Its children are the template-module relations
 * whose parent is this module, and each child is dispatched by name to a Spring bean processor.
 * When the module has a receipt relation path, the children are built once per good found at that
 * path, each with its own copy of the parameters carrying that good's SKU, and goods that produce
 * no elements are dropped.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.engine.form.api.IFormCommonService;
import com.cydavio.engine.form.api.IFormFactorExpressionService;
import com.cydavio.engine.form.api.IFormModulePropRelService;
import com.cydavio.engine.form.api.IFormModuleService;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.domain.FormModule;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;
import com.cydavio.engine.form.processor.IBuildModuleClassProcessor;
import com.cydavio.engine.form.processor.IBuildPathDependClassProcessor;
import com.cydavio.engine.form.processor.IBuildValueDependClassProcessor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商品模块
 */
@Component
public class GoodsPreviewProcessor implements IBuildModuleClassProcessor {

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
    private IFormPropConfigService propConfigService;

    @Override
    public void build(JSONArray components,
                      FormTemplateModuleRel templateModule,
                      JSONObject paramJson) {
        // Delegates all work to moduleList, which appends exactly one component to components.
        moduleList(components, templateModule, paramJson);
    }

    protected void moduleList(JSONArray components, FormTemplateModuleRel templateModuleRel,
                              JSONObject paramJson) {
        // Order matters: the base fields come first, then this module's own controls set elements,
        // and child modules are appended to that same array afterwards.
        JSONObject componentJson = new JSONObject();
        this.dealBaseModule(componentJson, templateModuleRel);

        FormModulePropRel moduleElementQuery = new FormModulePropRel();
        moduleElementQuery.setModuleId(templateModuleRel.getModuleId());
        List<FormModulePropRel> moduleElements = modulePropService
                .selectFormModulePropRelList(moduleElementQuery);
        this.dealModuleElements(componentJson, moduleElements, paramJson);

        // The children are the template-module relations of the same template whose parentModule
        // equals this module id as a string.
        FormTemplateModuleRel formTemplateModuleRel = new FormTemplateModuleRel();
        Long moduleId = templateModuleRel.getModuleId();
        formTemplateModuleRel.setParentModule(StringUtils.killNull(moduleId));
        Long tmplId = templateModuleRel.getTmplId();
        formTemplateModuleRel.setTmplId(tmplId);

        List<FormTemplateModuleRel> list = templateModuleService.selectFormTemplateModuleRelList(formTemplateModuleRel);

        JSONArray elements = componentJson.getJSONArray("elements");
        if (elements == null) {
            elements = new JSONArray();
        }
        // With no child relations, elements stays as the controls array or stays unset, and it is
        // filled with an empty array below.
        if (StringUtils.isNotEmpty(list)) {
            JSONArray array = new JSONArray();
            // 说明当前无 pathParam
            if (StringUtils.isBlank(templateModuleRel.getReceiptRelCode())) {
                // With no receipt path, the children are built once against the shared paramJson
                // and appended after this module's own controls.
                dealSubModule(array, paramJson, list);
                elements.addAll(array);
                componentJson.put("elements", elements);
            } else {
                // 说明当前存在 pathParam, 例如商品模块的: $.[?(@.goodFlag=='00')]
                Object obj = JSONPath.eval(paramJson, templateModuleRel.getReceiptRelCode());
                // The receipt relation code is a JSONPath on paramJson, and a null result leaves
                // only this module's own controls. The result is re-parsed from its string form,
                // so it must serialize to a JSON array.
                if (obj != null) {
                    JSONArray goodJsonArray = JSONArray.parseArray(obj.toString());
                    // The sequence counts every good from 1, including goods later dropped for
                    // having no elements, so the kept goods can show gaps such as 1 and 3.
                    int i = 1;
                    // 循环处理多条商品数据
                    for (Object good: goodJsonArray) {
                        JSONObject jsonObject = JSONObject.parseObject(good.toString());
                        // Each good must carry a simpleGoodsInfo object. Its goodsName gives both
                        // the name and the top label, and its goodsSku gives the id.
                        JSONObject simpleGoodsInfo =  jsonObject.getJSONObject("simpleGoodsInfo");

                        JSONObject newGoodsInfo = new JSONObject();

                        // componentCode comes from the good's singleKey, while viewCode is fixed,
                        // so every good renders with the same view.
                        newGoodsInfo.put("componentCode", jsonObject.getString("singleKey"));
                        // 产品名称
                        newGoodsInfo.put("componentName", simpleGoodsInfo.getString("goodsName"));
                        // 产品路径
                        newGoodsInfo.put("receiptRelCode", templateModuleRel.getReceiptRelCode());
                        newGoodsInfo.put("receiptRelUrl", templateModuleRel.getReceiptRelUrl());
                        // 产品名称
                        newGoodsInfo.put("topLabel", simpleGoodsInfo.getString("goodsName"));
                        // 商品模块固定ViewCode
                        newGoodsInfo.put("viewCode", "productCommon");
                        // 产品sku
                        newGoodsInfo.put("id",simpleGoodsInfo.getString("goodsSku"));
                        // 产品组模块id
                        newGoodsInfo.put("parentId", templateModuleRel.getParentModule());
                        // 产品排序
                        newGoodsInfo.put("sequence",i);

                        JSONArray goodElements = new JSONArray();
                        if (StringUtils.isNotEmpty(list)) {
                            JSONArray goodsArray = new JSONArray();
                            // 按当前商品的sku构建子模块
                            JSONObject goodsParamJson = JSON.parseObject(paramJson.toJSONString());
                            goodsParamJson.getJSONObject("factor").put("goodsSku", simpleGoodsInfo.getString("goodsSku"));
                            dealSubModule(goodsArray, goodsParamJson, list);
                            if(goodElements==null){
                                goodElements = new JSONArray();
                            }
                            goodElements.addAll(goodsArray);
                            newGoodsInfo.put("elements", goodElements);
                        }

                        if(newGoodsInfo.get("elements")==null){
                            newGoodsInfo.put("elements", new JSONArray());
                        }

                        JSONArray jsonArray = newGoodsInfo.getJSONArray("elements");
                        // An empty child result drops the good entirely, unlike the top module,
                        // which always gets an elements array.
                        if(!jsonArray.isEmpty()){
                            // 存在数据时放数据
                            elements.add(newGoodsInfo);
                        }

                        i++;

                    }
                    componentJson.put("elements", elements);
                }


            }
        }
        // This makes sure elements is present even when there are no controls, no children, or the
        // receipt path found nothing.
        if(componentJson.get("elements")==null){
            componentJson.put("elements", new JSONArray());
        }
        components.add(componentJson);
    }

    /**
     * 处理基础数据
     *
     * @param componentJson
     */
    protected void dealBaseModule(JSONObject componentJson,
                                  FormTemplateModuleRel templateModuleRel) {
        // The module record must exist. The id, parent and sequence come from the relation, not
        // from the module record.
        Long moduleId = templateModuleRel.getModuleId();
        FormModule formModule = moduleService.selectFormModuleById(moduleId);
        // 模块code
        componentJson.put("componentCode", formModule.getModuleCode());
        // 模块名称
        componentJson.put("componentName", formModule.getModuleName());
        // 产品子模块路径
        componentJson.put("receiptRelCode", templateModuleRel.getReceiptRelCode());
        // 查询结果路径
        componentJson.put("receiptRelUrl", templateModuleRel.getReceiptRelUrl());
        // 展示模块名称
        componentJson.put("topLabel", templateModuleRel.getModuleName());
        // 标签页
        componentJson.put("viewCode", templateModuleRel.getViewCode());
        // 当前模块Id
        componentJson.put("id", moduleId);
        // 父模块Id
        componentJson.put("parentId", templateModuleRel.getParentModule());
        // 当前模块排序
        componentJson.put("sequence", templateModuleRel.getSequence());
    }

    /**
     * 处理模块属性关系
     *
     * @param componentJson
     * @param moduleElements
     */
    protected void dealModuleElements(JSONObject componentJson,
                                      List<FormModulePropRel> moduleElements, JSONObject paramJson) {
        // With no relations, elements is left unset here and filled in later by moduleList.
        if (moduleElements == null || moduleElements.isEmpty()) {
            return;
        }
        JSONArray elementArray = new JSONArray();
        for (FormModulePropRel moduleElement : moduleElements) {
            String elementFactors = moduleElement.getFactors();
            Long id = moduleElement.getId();
            // 如果校验通过是 true 则生成控件，否则隐藏
            if (factorExpressionService.isShowCurrentElement(elementFactors,
                    paramJson, id, "prop")) {
                // Each relation's factors are checked against paramJson with its relation id and
                // the prop kind. Only the relations that pass are rendered, in list order.
                this.dealModuleElement(elementArray, moduleElement, paramJson);
            }
        }
        componentJson.put("elements", elementArray);
    }


    /**
     * 处理控件
     *
     * @param elementArray
     * @param moduleElement
     */
    protected void dealModuleElement(JSONArray elementArray,
                                     FormModulePropRel moduleElement, JSONObject paramJson) {
        // The config is loaded with no null check, so each relation must point at an existing
        // property config.
        FormPropConfig element = propConfigService.selectFormPropConfigById(moduleElement.getPropId());
        JSONObject elementJson = new JSONObject();
        // 控件类型
        elementJson.put("elType",
                this.getRelOrConfigProp(moduleElement.getHtmlType(), element.getHtmlType()));
        // 控件编码
        elementJson.put("code", element.getPropCode());
        // 宽度
        elementJson.put("col", Integer.parseInt(moduleElement.getLayout()));
        // 控件名称
        elementJson.put("label", element.getPropName());
        // htmlDealCode
        elementJson.put("htmlDealCode", element.getHtmlDealCode());

        // 校验规则
        elementJson.put("rules", this.getCheckRules(element.getCheckRule(), moduleElement.getCheckRule()));
        // 联动规则
        elementJson.put("relevantData", JSON.parseObject(moduleElement.getLinkageRule()));
        // 读写
        this.dealRwTag(elementJson, this.getRelOrConfigProp(moduleElement.getRwTag(),
                element.getRwTag()));

        // 值补充
        JSONObject dataJson = new JSONObject();
        // The value lookup runs after the static attributes. realValue is set only for a non-empty
        // String or JSONObject data value.
        this.getElementValue(dataJson, element, paramJson);
        Object obj = dataJson.get("data");
        if (!StringUtils.isEmpty(obj)) {
            if (obj instanceof String) {
                elementJson.put("realValue", dataJson.getString("data"));
            } else if (obj instanceof JSONObject) {
                elementJson.put("realValue", dataJson.getJSONObject("data"));
            }
        }
        // 字典数据
        elementJson.put("dictData", dataJson.getJSONArray("dictData"));
        // 默认值
        elementJson.put("defaultVal", StringUtils.defaultString(
                dataJson.getString("defaultVal"), element.getDefaultValue()));
        // 容器
        elementJson.put("wrapper", element.getLayOutType());

        // 排序
        elementJson.put("sequence", moduleElement.getSequence());

        // 属性控件无值时隐藏
        if(elementJson.get("realValue") != null){
            // Unlike CommonModuleProcessor, a control with no realValue is dropped here, so the
            // output holds only properties that have a value.
            elementArray.add(elementJson);
        }

    }

    private JSONArray getCheckRules(String formPropConfigRule,String formModulePropRelRule){
        // Relation rules come first and config rules are appended, so relation [a] and config [b]
        // give [a, b]. Missing or empty rule text gives an empty side.
        JSONArray propRelRule = JSON.parseArray(formModulePropRelRule);
        JSONArray propConfigRule = JSON.parseArray(formPropConfigRule);
        if(StringUtils.isEmpty(propRelRule)){
            propRelRule = new JSONArray();
        }
        if(StringUtils.isEmpty(propConfigRule)){
            propConfigRule = new JSONArray();
        }
        propRelRule.addAll(propConfigRule);
        return propRelRule;
    }

    /**
     * 处理过滤符合当前条件的模块
     *
     * @param components
     * @param paramJson
     * @param list
     */
    protected void dealSubModule(JSONArray components, JSONObject paramJson,
                                 List<FormTemplateModuleRel> list) {
        // Children are evaluated in list order. Each child that passes its module factors is built
        // by the bean named in its className, which must implement IBuildModuleClassProcessor.
        for (FormTemplateModuleRel templateModule : list) {
            String moduleFactors = templateModule.getFactors();
            Long id = templateModule.getId();
            if (factorExpressionService.isShowCurrentElement(moduleFactors,
                    paramJson, id, "module")) {
                String receiptRelCode = templateModule.getReceiptRelCode();
                if (StringUtils.isNotEmpty(receiptRelCode)) {
                    // The child's receipt code reaches its processor through pathParams on the
                    // shared paramJson and replaces any existing value.
                    paramJson.put("pathParams", receiptRelCode);
                }
                IBuildModuleClassProcessor processor = SpringUtils
                        .getBean(templateModule.getClassName());
                processor.build(components, templateModule, paramJson);
                // This is removed after every built child, even a child that set none, so a
                // pathParams present before the loop is gone once any child is built.
                paramJson.remove("pathParams");
            }
        }
    }

    /**
     * 处理读写标志
     *
     * @param element
     * @param rwTag
     */
    protected void dealRwTag(JSONObject element, String rwTag) {
        // The part before the first & sets the display mode, and the second part sets the
        // button-bar flag. For example, "02&10" gives disabled true and isBtnBarEl true, while
        // "01" changes nothing. Parts after the second are ignored.
        if (StringUtils.isNotEmpty(rwTag)) {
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
     * 获取模块关联关系属性信息或者属性配置默认属性信息
     *
     * @param propRel
     * @param propConfig
     * @return
     */
    protected String getRelOrConfigProp(String propRel, String propConfig) {
        // The relation value overrides the config value when it is non-empty, so relation "" and
        // config "input" give "input".
        return StringUtils.isNotEmpty(propRel) ? propRel : propConfig;
    }

    /**
     * 获取控件对应的值
     *
     * @param dataJson
     * @param element
     * @param paramJson
     */
    protected void getElementValue(JSONObject dataJson, FormPropConfig element,
                                   JSONObject paramJson) {
        // The path-depend processor runs first, and only when both its class and field are set.
        // The dictionary processor runs second on the same dataJson, so it sees whatever the first
        // one wrote. Both beans are looked up by name.
        String dependClass = element.getDependClass();
        if (StringUtils.isNotEmpty(dependClass)
                && StringUtils.isNotEmpty(element.getDependField())) {
            IBuildPathDependClassProcessor processor = SpringUtils.getBean(dependClass);
            processor.build(element, paramJson, dataJson);
        }
        // 字典参照类路径
        dependClass = element.getValueDependClass();
        if (StringUtils.isNotEmpty(dependClass)
                && StringUtils.isNotEmpty(element.getValueDependField())) {
            IBuildValueDependClassProcessor processor = SpringUtils.getBean(dependClass);
            processor.build(element.getValueDependField(), dataJson);
        }
    }

}
