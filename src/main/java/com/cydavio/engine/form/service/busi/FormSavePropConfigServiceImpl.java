/*
 * Saves the entries under a module's properties object. Entries whose compType is "prop" become
 * prop configs. Every other entry, including one without compType, goes back to the module service
 * as a nested module. New props are linked to the module whose id the shared response object
 * currently holds, at a position taken from a counter local to this properties object.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.api.busi.IFormSaveModulePropRelService;
import com.cydavio.engine.form.api.busi.IFormSaveModuleService;
import com.cydavio.engine.form.api.busi.IFormSavePropConfigService;
import com.cydavio.engine.form.domain.FormPropConfig;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSavePropConfigService")
@Transactional(rollbackFor = Exception.class)
public class FormSavePropConfigServiceImpl implements IFormSavePropConfigService {

    private static final Logger log = LoggerFactory.getLogger(FormSavePropConfigServiceImpl.class);

    @Autowired
    private IFormPropConfigService formPropConfigService;
    @Autowired
    private IFormSaveModuleService formSaveModuleService;
    @Autowired
    private IFormSaveModulePropRelService formSaveModulePropRelService;

    @Override
    public void savePropConfig(JSONObject properties, JSONObject json, AtomicInteger status) {
        if (properties == null) {
            return;
        }
        // Props and nested modules at this level share the counter, because dealModule also
        // increments it. For entries x (prop), y (module) and z (prop), x gets 1, y gets 2 and z
        // gets 3.
        AtomicInteger sequence = new AtomicInteger();
        properties.forEach((propKey, propValue) -> {
            JSONObject proppProperty = JSONObject.parseObject(JSONObject.toJSONString(propValue));
            String compType = proppProperty.getString("compType");
            if("prop".equals(compType)){
                dealPropCondig(propKey,proppProperty,status,sequence,json);
            }else {
                formSaveModuleService.dealModule(propKey, JSONObject.toJSONString(propValue),status,sequence,json);
            }
        });
    }

    @Override
    public void dealPropCondig(String propKey, JSONObject proppProperty, AtomicInteger status, AtomicInteger sequence, JSONObject json) {
        // The counter is incremented for updated props too, so a new prop's position counts every
        // earlier entry at its level.
        sequence.getAndIncrement();
        String propId = proppProperty.getString("propId");
        String propTitle = proppProperty.getString("title");
        String htmlType = proppProperty.getString("ui:widget");
        FormPropConfig config = new FormPropConfig();
        config.setPropCode(propKey);
        config.setPropName(propTitle);
        config.setHtmlType(htmlType);
        // An existing propId means update only; the module link is written just for newly inserted
        // props.
        if (StringUtils.isNotEmpty(propId)) {
            config.setId(Long.valueOf(propId));
            int i = formPropConfigService.updateFormPropConfig(config);
            status.set(i);
        } else {
            config.setPropStatus("01");
            int i = formPropConfigService.insertFormPropConfig(config);
            status.set(i);
            if(i > 0){
                propId = String.valueOf(config.getId());
            }
            // propId and propSequence reach the link step through the shared object, which still
            // holds the current module's id.
            json.put("propId",propId);
            json.put("propSequence",sequence.get());
            // 保存组件和属性的关系
            formSaveModulePropRelService.saveModulePropRel(proppProperty,json,status);
        }
    }
}
