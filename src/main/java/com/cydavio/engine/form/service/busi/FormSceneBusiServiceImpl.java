/*
 * Handles form scenes: listing by optional filters, reading one, creating, editing, and status
 * changes that copy, deploy or delete a scene. getSceneJson chooses the fields a scene exposes,
 * and dealScene copies request fields onto a scene before a write. Each write method returns the
 * scene service's row count under "status". The lifecycle is carried by the sceneStatus code:
 * saveScene and copyScene set "01", deployScene sets "02" and deleteScene sets "03", so deletion
 * is a status update, not a row removal.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.DateUtils;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormSceneService;
import com.cydavio.engine.form.api.busi.IFormSceneBusiService;
import com.cydavio.engine.form.domain.FormScene;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSceneService")
@Transactional(rollbackFor = Exception.class)
public class FormSceneBusiServiceImpl implements IFormSceneBusiService {

    @Autowired
    private IFormSceneService formSceneService;

    @Override
    public JSONArray listScenes(String data) {
        // An empty array is returned when no scene matches.
        JSONArray array = new JSONArray();
        FormScene formScene = new FormScene();
        JSONObject jsonObject = JSONObject.parseObject(data);
        String sceneName = jsonObject.getString("sceneName");
        // Only non-empty criteria are set on the probe scene, so omitted or blank filters leave
        // those fields unset for the list query.
        if (StringUtils.isNotEmpty(sceneName)) {
            formScene.setSceneName(sceneName);
        }
        String serviceTypeCode = jsonObject.getString("serviceTypeCode");
        if (StringUtils.isNotEmpty(serviceTypeCode)) {
            formScene.setServiceTypeCode(serviceTypeCode);
        }
        String categoryCode = jsonObject.getString("categoryCode");
        if (StringUtils.isNotEmpty(categoryCode)) {
            formScene.setCategoryCode(categoryCode);
        }
        List<FormScene> formScenes = formSceneService.selectFormSceneList(formScene);
        if (StringUtils.isNotEmpty(formScenes)) {
            for (FormScene prop : formScenes) {
                array.add(getSceneJson(prop));
            }
        }
        return array;
    }

    /**
     * 场景展示信息
     */
    private JSONObject getSceneJson(FormScene prop) {
        JSONObject obj = new JSONObject();
        obj.put("sceneId", prop.getId());
        obj.put("sceneCode", prop.getSceneCode());
        obj.put("sceneName", prop.getSceneName());
        obj.put("sceneLevel", prop.getSceneLevel());
        obj.put("sceneStatus", prop.getSceneStatus());
        Date gmtCreate = prop.getGmtCreate();
        // gmtCreate is added, formatted by DateUtils.dateTime, only when the scene has a creation
        // date; otherwise the key is absent.
        if (!StringUtils.isEmpty(gmtCreate)) {
            obj.put("gmtCreate", DateUtils.dateTime(gmtCreate));
        }
        return obj;
    }

    /**
     * 按请求报文设置场景信息
     */
    private void dealScene(JSONObject jsonObject, FormScene formScene) {
        // Fields are copied as given, so a key missing from the request sets null on the scene.
        formScene.setSceneCode(jsonObject.getString("sceneCode"));
        formScene.setSceneName(jsonObject.getString("sceneName"));
        formScene.setServiceTypeCode(jsonObject.getString("serviceTypeCode"));
        formScene.setCategoryCode(jsonObject.getString("categoryCode"));
        formScene.setSceneLevel(jsonObject.getString("sceneLevel"));
    }

    @Override
    public JSONObject getScene(Long id) {
        return getSceneJson(formSceneService.selectFormSceneById(id));
    }

    @Override
    public JSONObject saveScene(String data) {
        JSONObject obj = new JSONObject();
        FormScene formScene = new FormScene();
        dealScene(JSONObject.parseObject(data), formScene);
        formScene.setSceneStatus("01");
        obj.put("status", formSceneService.insertFormScene(formScene));
        return obj;
    }

    @Override
    public JSONObject updateScene(String data) {
        JSONObject obj = new JSONObject();
        JSONObject jsonObject = JSONObject.parseObject(data);
        FormScene formScene = new FormScene();
        // sceneId selects the row. sceneStatus is not set here, which leaves status changes to the
        // dedicated methods.
        formScene.setId(jsonObject.getLong("sceneId"));
        dealScene(jsonObject, formScene);
        obj.put("status", formSceneService.updateFormScene(formScene));
        return obj;
    }

    @Override
    public JSONObject deleteScene(Long id) {
        JSONObject obj = new JSONObject();
        FormScene formScene = formSceneService.selectFormSceneById(id);
        // Deletion keeps the row and marks it with status "03".
        formScene.setSceneStatus("03");
        obj.put("status", formSceneService.updateFormScene(formScene));
        return obj;
    }

    @Override
    public JSONObject copyScene(Long id) {
        JSONObject obj = new JSONObject();
        // The loaded scene keeps its stored fields, is reset to status "01" and is passed to
        // insert.
        FormScene formScene = formSceneService.selectFormSceneById(id);
        formScene.setSceneStatus("01");
        obj.put("status", formSceneService.insertFormScene(formScene));
        return obj;
    }

    @Override
    public JSONObject deployScene(Long id) {
        JSONObject obj = new JSONObject();
        FormScene formScene = formSceneService.selectFormSceneById(id);
        // Deploying changes only the status, to "02", on the loaded scene and writes it back.
        formScene.setSceneStatus("02");
        obj.put("status", formSceneService.updateFormScene(formScene));
        return obj;
    }
}
