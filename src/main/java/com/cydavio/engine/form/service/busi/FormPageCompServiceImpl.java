/*
 * Serves page components, which are FormTemplate records, as JSON for listing, selection and
 * schema editing. A page schema is assembled from the template's top-level module relations, each
 * expanded into a full business-component schema by formBusinessCompService, which nests child
 * modules itself. Saving is handed to formSavePageCompService; delete, deploy and copy rewrite
 * tmplStatus and return the template service's int result as "status".
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.DateUtils;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormModuleService;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.api.IFormTemplateService;
import com.cydavio.engine.form.api.busi.IFormBusinessCompService;
import com.cydavio.engine.form.api.busi.IFormPageCompService;
import com.cydavio.engine.form.api.busi.IFormSavePageCompService;
import com.cydavio.engine.form.domain.FormPageComp;
import com.cydavio.engine.form.domain.FormTemplate;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表单模版相关规则
 */
@Service("formPageCompService")
@Transactional(rollbackFor = Exception.class)
public class FormPageCompServiceImpl implements IFormPageCompService {

    private static final Logger log = LoggerFactory.getLogger(FormPageCompServiceImpl.class);

    @Autowired
    private IFormTemplateService formTemplateService;

    @Autowired
    private IFormTemplateModuleRelService formTemplateModuleRelService;

    @Autowired
    private IFormBusinessCompService formBusinessCompService;

    @Autowired
    private IFormModuleService formModuleService;

    @Autowired
    private IFormSavePageCompService formSavePageCompService;

    @Override
    public String getBusinessCompId(Long id) {
        // Joins the module ids linked to the template, each followed by a comma: ids 5 and 9 give
        // "5,9,", and no relations give an empty string.
        StringBuilder sb = new StringBuilder();
        FormTemplateModuleRel formTemplateModuleRel = new FormTemplateModuleRel();
        formTemplateModuleRel.setTmplId(id);
        List<FormTemplateModuleRel> list = formTemplateModuleRelService.selectFormTemplateModuleRelList(formTemplateModuleRel);
        if (StringUtils.isNotEmpty(list)){
            for (FormTemplateModuleRel rel : list) {
                sb.append(rel.getModuleId()).append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public JSONArray list(String data) {
        return null;
    }

    @Override
    public JSONArray getPageCompType() {
        // One value/label pair per template from an unfiltered query, with the template id as
        // value.
        JSONArray array = new JSONArray();
        FormTemplate template = new FormTemplate();
        List<FormTemplate> formTemplates = formTemplateService.selectFormTemplateList(template);
        if (StringUtils.isNotEmpty(formTemplates)){
            for (FormTemplate formTemplate : formTemplates) {
                JSONObject obj = new JSONObject();
                obj.put("value",formTemplate.getId());
                obj.put("label",formTemplate.getTmplName());
                array.add(obj);
            }
        }
        return array;
    }

    @Override
    public JSONArray listPageComps(String data) {
        JSONArray array = new JSONArray();
        FormPageComp formPageComp = new FormPageComp();
        JSONObject jsonObject = JSONObject.parseObject(data);
        // Filters are set only when non-empty: pageCompName filters tmplName, and serviceTypeCode
        // and categoryCode filter by the same names.
        String pageCompName = jsonObject.getString("pageCompName");
        if (StringUtils.isNotEmpty(pageCompName)){
            formPageComp.setTmplName(pageCompName);
        }

        String serviceTypeCode = jsonObject.getString("serviceTypeCode");
        if (StringUtils.isNotEmpty(serviceTypeCode)){
            formPageComp.setServiceTypeCode(serviceTypeCode);
        }

        String categoryCode = jsonObject.getString("categoryCode");
        if (StringUtils.isNotEmpty(categoryCode)){
            formPageComp.setCategoryCode(categoryCode);
        }
        List<FormPageComp> formPageComps = formTemplateService.listPageComps(formPageComp);

        if (StringUtils.isNotEmpty(formPageComps)){
            for (FormPageComp prop : formPageComps) {
                JSONObject obj = new JSONObject();
                obj.put("templateId", prop.getId());
                obj.put("templateCode", prop.getTmplCode());
                obj.put("templateName", prop.getTmplName());
                // Shows the scene name from the query row.
                obj.put("sceneNames", prop.getSceneName());
                obj.put("templateLevel", prop.getTmplLevel());
                obj.put("templateStatus", prop.getTmplStatus());
                Date gmtCreate = prop.getGmtCreate();
                // gmtCreate is left out when StringUtils.isEmpty treats the date as empty.
                if (!StringUtils.isEmpty(gmtCreate)){
                    obj.put("gmtCreate", DateUtils.dateTime(gmtCreate));
                }
                array.add(obj);
            }
        }

        return array;
    }

    @Override
    public JSONObject getPageComp(Long id) {
        JSONObject obj = new JSONObject();
        FormTemplate template = formTemplateService.selectFormTemplateById(id);
        // The node uses "id", "text" and "name" like the business node, with compType "template".
        obj.put("id",id);
        String tmplName = template.getTmplName();
        obj.put("text", tmplName);
        String tmplCode = template.getTmplCode();
        obj.put("name", tmplCode);
        obj.put("compType", "template");

        JSONObject schema = new JSONObject();
        schema.put("title", tmplName);
        schema.put("type", "object");

        // Only parent-level relations are fetched; nested modules appear inside their parent's
        // schema because getBusinessComp recurses through child modules.
        List<FormTemplateModuleRel> list = formTemplateModuleRelService.selectParentFormTemplateModuleRelByTmplId(id);
        if (StringUtils.isNotEmpty(list)){
            JSONArray jsonArray = new JSONArray();
            for (FormTemplateModuleRel rel : list) {
                Long moduleId = rel.getModuleId();
                JSONObject businessComp = formBusinessCompService.getBusinessComp(moduleId);
                // Only the schema part of each business node is kept; its id, text and name are
                // dropped.
                JSONObject object = businessComp.getJSONObject("schema");
                jsonArray.add(object);
            }
            // Here "properties" is an array in relation order, whereas a module schema keys its
            // entries by code; with no relations the key is absent.
            schema.put("properties", jsonArray);
        }

        obj.put("schema", schema);
        // The same schema instance is stored under "schema" and "setting".
        obj.put("setting", schema);

        return obj;
    }

    @Override
    public JSONObject updatePageComp(String data) {

        // The whole request is passed to savePageComp and its result returned unchanged.
        return formSavePageCompService.savePageComp(data);
    }

    @Override
    public JSONObject deletePageComp(Long id){
        JSONObject obj = new JSONObject();
        FormTemplate template = formTemplateService.selectFormTemplateById(id);
        // Status "03" is written by update, not by deleting the row; "status" is the update's
        // return value.
        template.setTmplStatus("03");
        obj.put("status",formTemplateService.updateFormTemplate(template));
        return obj;
    }

    @Override
    public JSONObject copyPageComp(Long id) {
        JSONObject obj = new JSONObject();
        FormTemplate template = formTemplateService.selectFormTemplateById(id);
        // The loaded template itself is reset to "01" and inserted as the copy; "status" is the
        // insert's return value.
        template.setTmplStatus("01");
        obj.put("status",formTemplateService.insertFormTemplate(template));
        FormTemplateModuleRel formTemplateModuleRel = new FormTemplateModuleRel();
        formTemplateModuleRel.setTmplId(id);
        // Relations are read by the source id, re-pointed to whatever id the template object holds
        // after the insert, and inserted as new rows.
        for (FormTemplateModuleRel rel : formTemplateModuleRelService.selectFormTemplateModuleRelList(formTemplateModuleRel)) {
            rel.setTmplId(template.getId());
            formTemplateModuleRelService.insertFormTemplateModuleRel(rel);
        }
        return obj;
    }

    @Override
    public JSONObject deployPageComp(Long id) {
        JSONObject obj = new JSONObject();
        FormTemplate template = formTemplateService.selectFormTemplateById(id);
        // Deployment writes status "02" through update.
        template.setTmplStatus("02");
        obj.put("status",formTemplateService.updateFormTemplate(template));
        return obj;
    }
}
