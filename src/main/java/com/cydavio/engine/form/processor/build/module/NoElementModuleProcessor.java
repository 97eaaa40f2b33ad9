/*
 * Renders a container module that has no elements of its own. build creates the component through
 * dealBaseModule, then collects the child modules of the same template whose parent is this module
 * and writes their output into the component's "elements". Each child is built only if its factor
 * expression passes, and is handed to the Spring bean named by its className, so nesting recurses
 * whenever a child uses this processor again. The shared paramJson carries a temporary pathParams
 * entry around each child build.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.engine.form.api.IFormFactorExpressionService;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;
import com.cydavio.engine.form.processor.IBuildModuleClassProcessor;
import com.cydavio.engine.form.processor.build.BaseModuleProcessor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 无元素模块
 */
@Component
public class NoElementModuleProcessor extends BaseModuleProcessor {

    @Autowired
    IFormFactorExpressionService factorExpressionService;

    @Autowired
    private IFormTemplateModuleRelService templateModuleService;

    @Override
    public void build(JSONArray components, FormTemplateModuleRel templateModuleRel, JSONObject paramJson) {
        JSONArray moduleArray = new JSONArray();
        JSONObject componentJson = new JSONObject();
        super.dealBaseModule(componentJson, templateModuleRel);
        // Children are built into moduleArray rather than the outer components, so they nest
        // inside this component.
        dealSubModule(moduleArray,paramJson,templateModuleRel.getModuleId(),templateModuleRel.getTmplId());
        componentJson.put("elements",moduleArray);
        components.add(componentJson);
    }

    @Override
    protected void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement, JSONObject paramJson) {
        //预留抽象方法
        throw new UnsupportedOperationException();
    }

    /**
     * 处理下级模板内容
     * @param components
     */
    protected void dealSubModule(JSONArray components, JSONObject paramJson, Long moduleId, Long tmplId) {
        FormTemplateModuleRel formTemplateModuleRel = new FormTemplateModuleRel();
        // Children are matched by the text form of this module id in parentModule, scoped to the
        // same template.
        formTemplateModuleRel.setParentModule(StringUtils.killNull(moduleId));
        formTemplateModuleRel.setTmplId(tmplId);
        List<FormTemplateModuleRel> list = templateModuleService.selectFormTemplateModuleRelList(formTemplateModuleRel);
        // A null or empty child list leaves the component with an empty elements array.
        if (!StringUtils.isNotEmpty(list)) {
            return;
        }
        for (FormTemplateModuleRel templateModule : list) {
            String moduleFactors = templateModule.getFactors();
            Long id = templateModule.getId();
            if (!factorExpressionService.isShowCurrentElement(moduleFactors, paramJson, id, "module")) {
                continue;
            }
            String receiptRelCode = templateModule.getReceiptRelCode();
            if (StringUtils.isNotEmpty(receiptRelCode)) { //存在跳转带参数
                // The child sees receiptRelCode as pathParams while it builds.
                paramJson.put("pathParams", receiptRelCode);//TODO 只处理路径参数，还有页面逻辑
            }
            IBuildModuleClassProcessor processor = SpringUtils.getBean(templateModule.getClassName());
            processor.build(components, templateModule, paramJson);
            // Removed after every child, even when unset, so it does not leak into the next
            // sibling; a pathParams already present on entry is removed too.
            paramJson.remove("pathParams");
        }
    }
}
