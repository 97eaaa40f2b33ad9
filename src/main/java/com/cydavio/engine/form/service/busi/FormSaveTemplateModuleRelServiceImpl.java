/*
 * Inserts one template-to-module link and records the insert's row count in the shared status. The
 * template id, module id and position come from the shared response object, where the template and
 * module save steps have put them.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.api.busi.IFormSaveTemplateModuleRelService;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSaveTemplateModuleRelService")
@Transactional(rollbackFor = Exception.class)
public class FormSaveTemplateModuleRelServiceImpl implements IFormSaveTemplateModuleRelService {

    private static final Logger log = LoggerFactory.getLogger(FormSaveTemplateModuleRelServiceImpl.class);

    @Autowired
    private IFormTemplateModuleRelService formTemplateModuleRelService;

    @Override
    public void saveTemplateModuleRel(JSONObject properties, JSONObject json, AtomicInteger status) {
        FormTemplateModuleRel rel = new FormTemplateModuleRel();
        String templateId = json.getString("templateId");
        String moduleId = json.getString("moduleId");
        // getIntValue yields 0 when tmplSequence is absent.
        int tmplSequence = json.getIntValue("tmplSequence");
        // Both ids must be numeric strings. Long.valueOf throws on null or other text, and the
        // exception propagates to the transactional caller.
        rel.setTmplId(Long.valueOf(templateId));
        rel.setModuleId(Long.valueOf(moduleId));
        rel.setSequence(tmplSequence);
        int i = formTemplateModuleRelService.insertFormTemplateModuleRel(rel);
        status.set(i);
    }
}
