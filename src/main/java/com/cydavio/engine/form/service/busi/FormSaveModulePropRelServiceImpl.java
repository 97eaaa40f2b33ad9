/*
 * Inserts one module-to-prop link and records the insert's row count in the shared status. The
 * module id, prop id and position are read from the shared response object, where the module and
 * prop save steps have put them.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.api.IFormModulePropRelService;
import com.cydavio.engine.form.api.busi.IFormSaveModulePropRelService;
import com.cydavio.engine.form.domain.FormModulePropRel;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSaveModulePropRelService")
@Transactional(rollbackFor = Exception.class)
public class FormSaveModulePropRelServiceImpl implements IFormSaveModulePropRelService {

    private static final Logger log = LoggerFactory.getLogger(FormSaveModulePropRelServiceImpl.class);

    @Autowired
    private IFormModulePropRelService formModulePropRelService;

    @Override
    public void saveModulePropRel(JSONObject properties, JSONObject json, AtomicInteger status) {
        FormModulePropRel rel = new FormModulePropRel();
        String moduleId = json.getString("moduleId");
        String propId = json.getString("propId");
        // getIntValue yields 0 when propSequence is absent.
        int propSequence = json.getIntValue("propSequence");
        // Both ids must be numeric strings in the shared object. Long.valueOf throws on null or
        // other text, and the exception reaches the transactional caller.
        rel.setModuleId(Long.valueOf(moduleId));
        rel.setPropId(Long.valueOf(propId));
        rel.setSequence(propSequence);
        // The status reflects this insert, replacing the count from the prop insert before it.
        int i = formModulePropRelService.insertFormModulePropRel(rel);
        status.set(i);
    }
}
