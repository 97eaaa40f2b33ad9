/*
 * Saves a form template and then its modules. The template is updated when the request carries
 * templateId and inserted otherwise. On a positive row count its id is stored in the shared
 * response object, and then the nested properties go to the module save service. The module step
 * links only newly inserted modules, and only to a template id it finds there, so a template write
 * that returns 0 leaves those modules without a template link.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormTemplateService;
import com.cydavio.engine.form.api.busi.IFormSaveModuleService;
import com.cydavio.engine.form.api.busi.IFormSaveTemplateService;
import com.cydavio.engine.form.domain.FormTemplate;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSaveTemplageService")
@Transactional(rollbackFor = Exception.class)
public class FormSaveTemplateServiceImpl implements IFormSaveTemplateService {

    private static final Logger log = LoggerFactory.getLogger(FormSaveTemplateServiceImpl.class);

    @Autowired
    private IFormTemplateService formTemplateService;
    @Autowired
    private IFormSaveModuleService formSaveModuleService;

    @Override
    public void saveTemplate(JSONObject properties, JSONObject json, AtomicInteger status) {

        FormTemplate template = new FormTemplate();
        String templateId = properties.getString("templateId");
        String title = properties.getString("title");
        template.setTmplName(title);

        try {
            if (StringUtils.isNotEmpty(templateId)) {
                template.setId(Long.valueOf(templateId));
                int i = formTemplateService.updateFormTemplate(template);
                status.set(i);
                if (i > 0) {
                    json.put("templateId", templateId);
                }
            } else {
                // New templates start with status code "01", the same code that new modules, props
                // and scenes get.
                template.setTmplStatus("01");
                int i = formTemplateService.insertFormTemplate(template);
                status.set(i);
                if (i > 0) {
                    templateId = String.valueOf(template.getId());
                    json.put("templateId", templateId);
                }
            }
            // Modules are saved only after the template id is in the shared object, so their links
            // can use it.
            JSONObject moduleProperties = properties.getJSONObject("properties");
            if (StringUtils.isNotEmpty(moduleProperties)) {
                formSaveModuleService.saveModule(moduleProperties,json,status);
            }
        }catch (Exception e){
            // The exception is logged and rethrown so the class-level transaction rolls back.
            log.warn("保存数据失败：{}",e.getLocalizedMessage(),e);
            throw e;
        }
    }
}
