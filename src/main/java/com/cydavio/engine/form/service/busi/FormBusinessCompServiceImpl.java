/*
 * Builds JSON views of business components, which are FormModule records, and changes their
 * status. dealBusinessComp is the core: it attaches a module's properties from FormModulePropRel
 * rows and their FormPropConfig, then finds child modules through FormTemplateModuleRel rows whose
 * parentModule is this module's id and calls itself for each, giving a nested schema tree. list
 * and getBusinessComp wrap that tree in a node object, and FormPageCompServiceImpl calls
 * getBusinessComp for each top-level module of a page. Delete, deploy and copy rewrite
 * moduleStatus and return the service's int result as "status".
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.DateUtils;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormModulePropRelService;
import com.cydavio.engine.form.api.IFormModuleService;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.api.IFormTemplateModuleRelService;
import com.cydavio.engine.form.api.busi.IFormBusinessCompService;
import com.cydavio.engine.form.api.common.ICommonService;
import com.cydavio.engine.form.domain.FormBusinessComp;
import com.cydavio.engine.form.domain.FormModule;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表单业务组件相关规则
 */
@Service("formBusinessCompService")
@Transactional(rollbackFor = Exception.class)
public class FormBusinessCompServiceImpl implements IFormBusinessCompService {

    private static final Logger log = LoggerFactory.getLogger(FormBusinessCompServiceImpl.class);

    @Autowired
    private IFormPropConfigService formPropConfigService;

    @Autowired
    private IFormModuleService formModuleService;

    @Autowired
    private IFormModulePropRelService formModulePropRelService;

    @Autowired
    private IFormTemplateModuleRelService formTemplateModuleRelService;

    @Autowired
    private ICommonService commonService;


    @Override
    public JSONArray list(String data) {
        JSONArray array = new JSONArray();
        // An empty example module gives the query no criteria.
        FormModule module = new FormModule();
        List<FormModule> formModules = formModuleService.selectFormModuleList(module);
        if (StringUtils.isNotEmpty(formModules)){
            for (FormModule formModule : formModules) {
                JSONObject obj = new JSONObject();
                Long id = formModule.getId();
                obj.put("moduleId", id);
                String moduleName = formModule.getModuleName();
                obj.put("text", moduleName);
                String moduleCode = formModule.getModuleCode();
                obj.put("name", moduleCode);
                obj.put("description",formModule.getRemark());
                obj.put("compType", "module");
                obj.put("type", "object");

                JSONObject schema = new JSONObject();
                schema.put("title", moduleName);
                // title and type are overwritten by dealBusinessComp, so type ends as "object",
                // not the module name.
                schema.put("type", moduleName);
                dealBusinessComp(formModule,schema);
                // Lifts the schema's propSource to the node as a string: the lookup for the last
                // property with a source, or null if none has one.
                obj.put("propSource",schema.getString("propSource"));
                obj.put("schema",schema);
                // The same schema instance is stored under "schema" and "setting".
                obj.put("setting",schema);
                array.add(obj);
            }
        }
        System.out.println(JSONObject.toJSONString(array));
        return array;
    }

    @Override
    public void dealBusinessComp(FormModule formModule, JSONObject properties) {
        // The five header keys are written onto the caller's object, overwriting any it already
        // holds.
        properties.put("moduleId",formModule.getId());
        properties.put("title", formModule.getModuleName());
        properties.put("description",formModule.getRemark());
        properties.put("compType", "module");
        properties.put("type", "object");
        JSONObject json = new JSONObject();
        Long id = formModule.getId();
        FormModulePropRel formModulePropRel = new FormModulePropRel();
        formModulePropRel.setModuleId(id);
        // Properties come from the relation rows in query order; a relation has its own htmlType
        // and sequence, while name, code, remark and source come from the property config.
        List<FormModulePropRel> formModulePropRels = formModulePropRelService.selectFormModulePropRelList(formModulePropRel);
        if (StringUtils.isNotEmpty(formModulePropRels)){
            for (FormModulePropRel rel : formModulePropRels) {
                JSONObject obj = new JSONObject();
                Long propId = rel.getPropId();
                FormPropConfig config = formPropConfigService.selectFormPropConfigById(propId);
                obj.put("propId", propId);
                obj.put("title", config.getPropName());

                // The widget is taken from the relation, not the config, so a property's control
                // is set per module.
                obj.put("ui:widget", rel.getHtmlType());
                obj.put("sequence", rel.getSequence());
                String propSource = config.getPropSource();
                if (StringUtils.isNotEmpty(propSource)){
                    obj.put("propSource",commonService.getDictDataByTypeAndValue("atomic_source",propSource));
                    // Each property with a source also overwrites the module-level propSource, so
                    // the last one wins; e.g. sources A then B leave B.
                    properties.put("propSource",commonService.getDictDataByTypeAndValue("atomic_source",propSource));
                }
                obj.put("type", "string");
                obj.put("compType", "prop");
                obj.put("name", config.getPropCode());
                obj.put("description",config.getRemark());
                // Entries are keyed by prop code, so two properties with the same code keep only
                // the later one.
                json.put(config.getPropCode(),obj);
            }
        }
        FormTemplateModuleRel formTemplateModuleRel = new FormTemplateModuleRel();
        // parentModule is matched as a string, hence the conversion of the numeric id.
        formTemplateModuleRel.setParentModule(String.valueOf(id));
        List<FormTemplateModuleRel> list = formTemplateModuleRelService.selectFormTemplateModuleRelList(formTemplateModuleRel);
        if (StringUtils.isNotEmpty(list)){
            for (FormTemplateModuleRel templateModuleRel : list) {
                Long moduleId = templateModuleRel.getModuleId();
                FormModule module = formModuleService.selectFormModuleById(moduleId);
                JSONObject moduleJson = new JSONObject();
                // The child gets its own full schema with properties and children; the descent
                // ends only at modules with no child rows.
                dealBusinessComp(module,moduleJson);
                // Children share the key space with properties and are added after them, so a
                // module code equal to a prop code replaces that property.
                json.put(module.getModuleCode(),moduleJson);
            }
        }
        // The property map replaces any existing "properties" entry on the caller's object.
        properties.put("properties",json);
    }

    @Override
    public JSONArray getBusinessCompType() {
        // One value/label pair per module from an unfiltered query, with the module id as value.
        JSONArray array = new JSONArray();
        FormModule module = new FormModule();
        List<FormModule> formModules = formModuleService.selectFormModuleList(module);
        if (StringUtils.isNotEmpty(formModules)){
            for (FormModule formModule : formModules) {
                JSONObject obj = new JSONObject();
                obj.put("value",formModule.getId());
                obj.put("label",formModule.getModuleName());
                array.add(obj);
            }
        }
        return array;
    }

    @Override
    public JSONArray listBusinessComps(String data) {
        JSONArray array = new JSONArray();

        FormBusinessComp formBusinessComp = new FormBusinessComp();
        JSONObject jsonObject = JSONObject.parseObject(data);
        // Filters are set only when non-empty: businessCompName filters moduleName and pageComps
        // filters templateId.
        String businessCompName = jsonObject.getString("businessCompName");
        if (StringUtils.isNotEmpty(businessCompName)){
            formBusinessComp.setModuleName(businessCompName);
        }
        String pageCompType = jsonObject.getString("pageComps");
        if (StringUtils.isNotEmpty(pageCompType)){
            formBusinessComp.setTemplateId(pageCompType);
        }
        List<FormBusinessComp> formBusinessComps = formModuleService.listBusinessComps(formBusinessComp);
        if (StringUtils.isNotEmpty(formBusinessComps)){
            for (FormBusinessComp prop : formBusinessComps) {
                JSONObject obj = new JSONObject();
                obj.put("moduleId", prop.getId());
                obj.put("moduleCode", prop.getModuleCode());
                obj.put("moduleName", prop.getModuleName());
                // Shows the template name from the query row.
                obj.put("pageComps", prop.getTemplateName());
                obj.put("moduleLevel", prop.getModuleLevel());
                obj.put("moduleStatus", prop.getModuleStatus());
                Date gmtCreate = prop.getGmtCreate();
                // gmtCreate is left out when StringUtils.isEmpty treats the date as empty.
                if (!StringUtils.isEmpty(gmtCreate)){
                    obj.put("gmtCreate", DateUtils.dateTime(prop.getGmtCreate()));
                }
                array.add(obj);
            }
        }
        return array;
    }

    @Override
    public JSONObject getBusinessComp(Long id) {
        // Builds the same node shape as list, except the id sits under "id" rather than "moduleId"
        // and there is no description or node-level propSource.
        JSONObject obj = new JSONObject();

        FormModule formModule = formModuleService.selectFormModuleById(id);
        obj.put("id",id);
        String moduleName = formModule.getModuleName();
        obj.put("text", moduleName);
        String moduleCode = formModule.getModuleCode();
        obj.put("name", moduleCode);
        obj.put("compType", "module");

        JSONObject schema = new JSONObject();
        schema.put("title", moduleName);
        schema.put("type", "object");
        dealBusinessComp(formModule,schema);
        obj.put("schema",schema);
        obj.put("setting",schema);

        return obj;
    }

    @Override
    public JSONObject deleteBusinessComp(Long id){
        JSONObject obj = new JSONObject();
        FormModule module = formModuleService.selectFormModuleById(id);
        // Status "03" is written by update, not by deleting the row; "status" is the update's
        // return value.
        module.setModuleStatus("03");
        obj.put("status",formModuleService.updateFormModule(module));
        return obj;
    }

    @Override
    public JSONObject copyBusinessComp(Long id) {
        JSONObject obj = new JSONObject();
        FormModule module = formModuleService.selectFormModuleById(id);
        // The loaded object itself is reset to "01" and inserted as the copy; "status" is the
        // insert's return value.
        module.setModuleStatus("01");
        obj.put("status",formModuleService.insertFormModule(module));
        FormModulePropRel formModulePropRel = new FormModulePropRel();
        formModulePropRel.setModuleId(id);
        // Relations are read by the source id, re-pointed to whatever id the module object holds
        // after the insert, and inserted as new rows.
        for (FormModulePropRel rel : formModulePropRelService.selectFormModulePropRelList(formModulePropRel)) {
            rel.setModuleId(module.getId());
            formModulePropRelService.insertFormModulePropRel(rel);
        }
        return obj;
    }

    @Override
    public JSONObject deployBusinessComp(Long id) {
        JSONObject obj = new JSONObject();
        FormModule module = formModuleService.selectFormModuleById(id);
        // Deployment writes status "02" through update.
        module.setModuleStatus("02");
        obj.put("status",formModuleService.updateFormModule(module));
        return obj;
    }
}
