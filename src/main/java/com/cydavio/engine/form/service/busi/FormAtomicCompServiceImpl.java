/*
 * Serves the atomic-component endpoints as JSON, reading and writing FormPropConfig records
 * through formPropConfigService. Read methods map each record to a JSON node and translate a set
 * propSource through commonService's "atomic_source" dictionary. Write methods fill a
 * FormPropConfig from request JSON, or from goods attributes fetched by buildGoodAttrsService,
 * then insert or update it; delete and deploy only rewrite propStatus to "03" or "02". Write
 * responses carry status 1 unless the service returns a negative count, which is then passed back.
 * The class-level transaction rolls back on any exception.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.DateUtils;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IBuildGoodAttrsService;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.api.busi.IFormAtomicCompService;
import com.cydavio.engine.form.api.common.ICommonService;
import com.cydavio.engine.form.domain.FormAtomicComp;
import com.cydavio.engine.form.domain.FormPropConfig;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表单原子组件相关规则
 */
@Service("formAtomicCompService")
@Transactional(rollbackFor = Exception.class)
public class FormAtomicCompServiceImpl implements IFormAtomicCompService {

    private static final Logger log = LoggerFactory.getLogger(FormAtomicCompServiceImpl.class);

    @Autowired
    private IFormPropConfigService formPropConfigService;

    @Autowired
    private IBuildGoodAttrsService buildGoodAttrsService;

    @Autowired
    private ICommonService commonService;

    @Override
    public JSONArray list(String data) {
        JSONArray array = new JSONArray();
        // An empty example object gives the query no criteria, so each returned config becomes one
        // node.
        FormPropConfig config = new FormPropConfig();
        try {
            List<FormPropConfig> formPropConfigs = formPropConfigService.selectFormPropConfigList(config);
            if (StringUtils.isNotEmpty(formPropConfigs)) {
                for (FormPropConfig prop : formPropConfigs) {
                    JSONObject obj = new JSONObject();
                    // The node exposes the name as "text" and the code as "name"; the schema
                    // repeats them as "title" and "name".
                    obj.put("id", prop.getId());
                    String propName = prop.getPropName();
                    obj.put("text", propName);
                    String propCode = prop.getPropCode();
                    obj.put("name", propCode);
                    obj.put("compType", "prop");
                    obj.put("type", "string");
                    JSONObject schema = new JSONObject();
                    schema.put("title", propName);
                    schema.put("name", propCode);
                    String propSource = prop.getPropSource();
                    if (StringUtils.isNotEmpty(propSource)) {
                        // Added only when a source is set, and then as the dictionary lookup
                        // result for type "atomic_source" rather than the raw code.
                        obj.put("propSource", commonService.getDictDataByTypeAndValue("atomic_source", propSource));
                    }
                    String htmlType = prop.getHtmlType();
                    // The stored htmlType becomes the schema's "ui:widget" key.
                    schema.put("ui:widget", htmlType);
                    obj.put("schema", schema);
                    // One schema instance sits under both "schema" and "setting", so a change
                    // through either key shows in both.
                    obj.put("setting", schema);
                    array.add(obj);
                }
            }
        }catch (Exception e){
            // Failures are logged and swallowed; the caller gets the nodes added before the
            // failure, possibly an empty array.
            log.error("获取原子组件规则失败：{}{}", e.getLocalizedMessage(),e);
        }

        return array;
    }

    @Override
    public JSONArray listAtomicComps(String data) {
        JSONArray array = new JSONArray();

        FormAtomicComp formAtomicComp = new FormAtomicComp();
        // Each filter is set only when its field is non-empty, so absent or blank fields impose no
        // criterion; businessCompType filters by moduleId and pageCompType by templateId, e.g.
        // {"atomicCompName":"color"} filters on propName alone.
        JSONObject jsonObject = JSONObject.parseObject(data);
        String atomicCompName = jsonObject.getString("atomicCompName");
        if (StringUtils.isNotEmpty(atomicCompName)){
            formAtomicComp.setPropName(atomicCompName);
        }

        String atomicCompType = jsonObject.getString("atomicCompType");
        if (StringUtils.isNotEmpty(atomicCompType)){
            formAtomicComp.setPropType(atomicCompType);
        }

        String atomicCompSource = jsonObject.getString("atomicCompSource");
        if (StringUtils.isNotEmpty(atomicCompSource)){
            formAtomicComp.setPropSource(atomicCompSource);
        }

        String businessCompType = jsonObject.getString("businessCompType");
        if (StringUtils.isNotEmpty(businessCompType)){
            formAtomicComp.setModuleId(businessCompType);
        }

        String pageCompType = jsonObject.getString("pageCompType");
        if (StringUtils.isNotEmpty(pageCompType)){
            formAtomicComp.setTemplateId(pageCompType);
        }
        List<FormAtomicComp> formAtomicComps = formPropConfigService.listAtomicComps(formAtomicComp);
        if (StringUtils.isNotEmpty(formAtomicComps)){
            for (FormAtomicComp prop : formAtomicComps) {
                JSONObject obj = new JSONObject();
                obj.put("propId", prop.getPropId());
                obj.put("propCode", prop.getPropCode());
                obj.put("propName", prop.getPropName());
                // Shows the module name from the query row, not an id.
                obj.put("businessComps", prop.getModuleName());
                obj.put("propLevel", prop.getPropLevel());
                obj.put("propStatus", prop.getPropStatus());
                obj.put("gmtCreate", DateUtils.dateTime(prop.getGmtCreate()));
                array.add(obj);
            }
        }
        return array;
    }

    @Override
    public JSONObject getAtomicComp(Long id) {
        JSONObject obj = new JSONObject();
        FormPropConfig config = formPropConfigService.selectFormPropConfigById(id);
        // Only id, code and name are returned, with the id under "propId".
        obj.put("propId", config.getId());
        obj.put("propCode", config.getPropCode());
        obj.put("propName", config.getPropName());
        return obj;
    }

    @Override
    public JSONObject saveAtomicComp(String data) {
        JSONObject json = new JSONObject();
        // Status stays 1 for any non-negative count, including 0; only a negative count replaces
        // it.
        json.put("status", 1);
        JSONObject jsonObject = JSONObject.parseObject(data);
        FormPropConfig config = new FormPropConfig();
        // Copies propCode, propName, htmlType and propSource from the request; a missing key
        // becomes null on the config.
        dealPropConfig(jsonObject, config);
        config.setPropStatus("01");
        int i = formPropConfigService.insertFormPropConfig(config);
        if (i<0){
            json.put("status",i);
            return json;
        }
        return json;
    }

    @Override
    public JSONObject updateAtomicComp(String data) {
        JSONObject json = new JSONObject();
        json.put("status", 1);
        JSONObject jsonObject = JSONObject.parseObject(data);
        // getLongValue yields 0 when "id" is absent, so the lookup then uses id 0.
        long id = jsonObject.getLongValue("id");
        FormPropConfig config = formPropConfigService.selectFormPropConfigById(id);
        // The loaded record is edited in place, so its id and unmapped fields keep their stored
        // values while the four mapped fields are overwritten.
        dealPropConfig(jsonObject, config);
        // Every edit resets the status to "01", the same value a new config gets.
        config.setPropStatus("01");
        int i = formPropConfigService.updateFormPropConfig(config);
        if (i<0){
            json.put("status",i);
            return json;
        }
        return json;
    }

    /**
     * 按请求报文设置属性配置
     */
    private void dealPropConfig(JSONObject jsonObject, FormPropConfig config) {
        config.setPropCode(jsonObject.getString("propCode"));
        config.setPropName(jsonObject.getString("propName"));
        config.setHtmlType(jsonObject.getString("htmlType"));
        config.setPropSource(jsonObject.getString("propSource"));
    }

    @Override
    public JSONObject initAtomicComp(String data) {
        JSONObject json = new JSONObject();
        json.put("status", 1);
        JSONObject jsonObject = JSONObject.parseObject(data);
        String goodSku = jsonObject.getString("goodSku");
        JSONObject allGoodAttrs = buildGoodAttrsService.findAllGoodAttrs(goodSku);
        // The goods attributes for the SKU are read from the "array" key of the service result.
        JSONArray array = allGoodAttrs.getJSONArray("array");
        for (int j = 0; j < array.size(); j++) {
            String str = JSON.toJSONString(array.get(j));
            // Each element is re-serialised and parsed into FormAtomicComp to bind its keys to
            // bean fields; its propType is stored as the config's htmlType.
            FormAtomicComp atomicComp = JSONObject.parseObject(str, FormAtomicComp.class);
            FormPropConfig config = new FormPropConfig();
            config.setPropCode(atomicComp.getPropCode());
            config.setPropName(atomicComp.getPropName());
            config.setPropSource(atomicComp.getPropSource());
            config.setPropStatus(atomicComp.getPropStatus());
            config.setHtmlType(atomicComp.getPropType());
            config.setPropStatus("01");
            int i = formPropConfigService.insertFormPropConfig(config);
            // Inserting stops at the first negative count; earlier inserts are not undone by this
            // return, because the rollback rule fires only on exceptions.
            if (i<0){
                json.put("status",i);
                return json;
            }
        }
        return json;
    }

    @Override
    public JSONObject deleteAtomicComp(Long id) {
        JSONObject json = new JSONObject();
        json.put("status", 1);
        FormPropConfig config = formPropConfigService.selectFormPropConfigById(id);
        // Deletion updates the row with status "03" instead of removing it.
        config.setPropStatus("03");
        int i = formPropConfigService.updateFormPropConfig(config);
        if (i<0){
            json.put("status",i);
            return json;
        }
        return json;
    }

    @Override
    public JSONObject deployAtomicComp(Long id) {
        JSONObject json = new JSONObject();
        json.put("status", 1);
        FormPropConfig config = formPropConfigService.selectFormPropConfigById(id);
        // Deployment sets status "02"; the response follows the same rule as save.
        config.setPropStatus("02");
        int i = formPropConfigService.updateFormPropConfig(config);
        if (i<0){
            json.put("status",i);
            return json;
        }
        return json;
    }
}
