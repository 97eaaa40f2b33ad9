/*
 * Updates a business component from a JSON string by walking its module tree directly, without the
 * shared response object used by the save services. updateBusinessComp sends each top-level entry
 * to dealModule, which updates or inserts the module and then goes through its nested properties.
 * Entries whose compType is "prop" go to dealPropCondig, and any other entry makes dealModule
 * recurse. The module id travels as a method argument, and dealModulePropRel links each newly
 * inserted prop to that module. No template links are written here.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormModulePropRelService;
import com.cydavio.engine.form.api.IFormModuleService;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.api.busi.IFormUpdateBusinessCompService;
import com.cydavio.engine.form.domain.FormModule;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formUpdateBusinessCompService")
@Transactional(rollbackFor = Exception.class)
public class FormUpdateBusinessCompServiceImpl implements IFormUpdateBusinessCompService {

    private static final Logger log = LoggerFactory.getLogger(FormUpdateBusinessCompServiceImpl.class);

    @Autowired
    private IFormPropConfigService formPropConfigService;
    @Autowired
    private IFormModuleService formModuleService;
    @Autowired
    private IFormModulePropRelService formModulePropRelService;

    @Override
    public JSONObject updateBusinessComp(String data) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = JSONObject.parseObject(data);
        // status starts at 1 and is overwritten by each update and each link insert. A positive
        // value at the end returns the response with its initial status 1; otherwise the final
        // value is copied in.
        AtomicInteger status = new AtomicInteger(1);
        json.put("status", status.get());
        try {
            JSONObject moduleProperties = jsonObject.getJSONObject("properties");
            if (StringUtils.isNotEmpty(moduleProperties)) {
                moduleProperties.forEach((moduleKey, moduleValue) -> {
                    dealModule(moduleKey, JSONObject.toJSONString(moduleValue),status);
                });
            } else {
                return json;
            }
            if (status.get() > 0) {
                return json;
            }
        } catch (Exception e) {
            log.error("保存业务组件数据失败",e.getLocalizedMessage(),e);
            throw e;
        }
        json.put("status", status.get());
        return json;
    }

    public void dealModule(String moduleKey, String moduleValue, AtomicInteger status) {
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
            // The insert branch leaves status unchanged and keeps only the generated id for
            // linking props.
            int i = formModuleService.insertFormModule(module);
            if(i > 0){
                moduleId = String.valueOf(module.getId());
            }
        }
        JSONObject propProperties = moduleProperty.getJSONObject("properties");
        // A module without nested properties ends here, after its own write.
        if (propProperties == null) {
            return;
        }
        // Copied into an effectively final local because the lambda below cannot capture moduleId,
        // which is reassigned above.
        String finalModuleId = moduleId;
        // A fresh counter per module. Nested modules recurse without it, so for entries x (prop),
        // y (module) and z (prop), x gets 1 and z gets 2.
        AtomicInteger sequence = new AtomicInteger();
        propProperties.forEach((propKey, propValue) -> {
            JSONObject proppProperty = JSONObject.parseObject(JSONObject.toJSONString(propValue));
            String compType = proppProperty.getString("compType");
            if("prop".equals(compType)){
                dealPropCondig(propKey,proppProperty,status,sequence,finalModuleId);
            }else {
                dealModule(propKey, JSONObject.toJSONString(propValue),status);
            }
        });
    }

    public void dealPropCondig(String propKey, JSONObject proppProperty, AtomicInteger status,AtomicInteger sequence, String finalModuleId) {
        // The counter is incremented before the write, so updated props also take a position.
        sequence.getAndIncrement();
        String propId = proppProperty.getString("propId");
        String propTitle = proppProperty.getString("title");
        String htmlType = proppProperty.getString("ui:widget");
        FormPropConfig config = new FormPropConfig();
        config.setPropCode(propKey);
        config.setPropName(propTitle);
        config.setHtmlType(htmlType);
        // Existing props are updated only; the link to the module is inserted just for new ones.
        if (StringUtils.isNotEmpty(propId)) {
            config.setId(Long.valueOf(propId));
            int i = formPropConfigService.updateFormPropConfig(config);
            status.set(i);
        } else {
            config.setPropStatus("01");
            int i = formPropConfigService.insertFormPropConfig(config);
            if(i > 0){
                propId = String.valueOf(config.getId());
            }
            // 保存组件和属性的关系
            dealModulePropRel(finalModuleId,propId,status,sequence);
        }
    }

    public void dealModulePropRel(String finalModuleId, String propId, AtomicInteger status, AtomicInteger sequence) {
        FormModulePropRel rel = new FormModulePropRel();
        // Both ids must be numeric strings. Long.valueOf throws otherwise, and the exception
        // reaches updateBusinessComp, which logs and rethrows it so the transaction rolls back.
        rel.setModuleId(Long.valueOf(finalModuleId));
        rel.setPropId(Long.valueOf(propId));
        // Uses the counter's current value, which dealPropCondig has already incremented for this
        // prop.
        rel.setSequence(sequence.get());
        int i = formModulePropRelService.insertFormModulePropRel(rel);
        status.set(i);
    }
}
