/*
 * Saves a tree of form modules described by JSON. saveModule walks the top-level entries, and
 * dealModule updates or inserts each module, links new modules to the current template, then
 * passes its nested properties to the prop-config service. That service may call dealModule again
 * for nested modules. The shared response object carries the current module id, template id and
 * sequence between these steps, so dealModule sets the module id before the nested save and puts
 * the parent's id back afterwards.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormModuleService;
import com.cydavio.engine.form.api.busi.IFormSaveModuleService;
import com.cydavio.engine.form.api.busi.IFormSavePropConfigService;
import com.cydavio.engine.form.api.busi.IFormSaveTemplateModuleRelService;
import com.cydavio.engine.form.domain.FormModule;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSaveModuleService")
@Transactional(rollbackFor = Exception.class)
public class FormSaveModuleServiceImpl implements IFormSaveModuleService {

    private static final Logger log = LoggerFactory.getLogger(FormSaveModuleServiceImpl.class);

    @Autowired
    private IFormModuleService formModuleService;
    @Autowired
    private IFormSavePropConfigService formSavePropConfigService;
    @Autowired
    private IFormSaveTemplateModuleRelService formSaveTemplateModuleRelService;

    @Override
    public void saveModule(JSONObject properties, JSONObject json, AtomicInteger status) {
        // One counter serves all top-level entries: with modules A and B, A gets tmplSequence 1
        // and B gets 2.
        AtomicInteger sequence = new AtomicInteger();
        properties.forEach((moduleKey, moduleValue) -> {
            dealModule(moduleKey, JSONObject.toJSONString(moduleValue),status,sequence,json);
        });
    }

    @Override
    public void dealModule(String moduleKey, String moduleValue, AtomicInteger status, AtomicInteger sequence, JSONObject json) {
    	// The counter is incremented before any write, so numbering starts at 1 and also counts
    	// modules that are updated rather than inserted.
    	sequence.getAndIncrement();
        // The parent's id is kept because the nested save below overwrites moduleId, and it is put
        // back at the end.
        String parentModuleId = json.getString("moduleId");
        JSONObject moduleProperty = JSONObject.parseObject(moduleValue);
        String moduleTitle = moduleProperty.getString("title");
        String moduleId = moduleProperty.getString("moduleId");
        FormModule module = new FormModule();
        module.setModuleCode(moduleKey);
        module.setModuleName(moduleTitle);
        if (StringUtils.isNotEmpty(moduleId)) {
            module.setId(Long.valueOf(moduleId));
            int i = formModuleService.updateFormModule(module);
            status.set(i);
        }else {
            module.setModuleStatus("01");
            int i = formModuleService.insertFormModule(module);
            status.set(i);
            if(i > 0){
                moduleId = String.valueOf(module.getId());
                json.put("moduleId",moduleId);
                json.put("tmplSequence",sequence.get());
                // 保存组件和模版的关系
                if (StringUtils.isNotEmpty(json.getString("templateId"))) {
                    formSaveTemplateModuleRelService.saveTemplateModuleRel(moduleProperty,json,status);
                }
            }
        }
        // 保存组件(module)属性(prop)配置
        json.put("moduleId",moduleId);
        JSONObject propProperties = moduleProperty.getJSONObject("properties");
        // Nested props read the moduleId set just above, and nested modules reached from here
        // restore it to this module's id when they finish.
        formSavePropConfigService.savePropConfig(propProperties,json,status);
        // 子模块处理完后恢复上级模块标识，后续同级属性仍关联上级模块
        json.put("moduleId",parentModuleId);
    }

}
