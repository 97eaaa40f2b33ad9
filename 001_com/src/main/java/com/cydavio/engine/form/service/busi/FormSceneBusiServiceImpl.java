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
        JSONArray array = new JSONArray();
        FormScene formScene = new FormScene();
        JSONObject jsonObject = JSONObject.parseObject(data);
        String sceneName = jsonObject.getString("sceneName");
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
                JSONObject obj = new JSONObject();
                obj.put("sceneId", prop.getId());
                obj.put("sceneCode", prop.getSceneCode());
                obj.put("sceneName", prop.getSceneName());
                obj.put("sceneLevel", prop.getSceneLevel());
                obj.put("sceneStatus", prop.getSceneStatus());
                Date gmtCreate = prop.getGmtCreate();
                if (!StringUtils.isEmpty(gmtCreate)) {
                    obj.put("gmtCreate", DateUtils.dateTime(gmtCreate));
                }
                array.add(obj);
            }
        }
        return array;
    }

    @Override
    public JSONObject getScene(Long id) {
        JSONObject obj = new JSONObject();
        formSceneService.selectFormSceneById(id);
        obj.put("id", id);
        return obj;
    }

    @Override
    public JSONObject saveScene(String data) {
        return null;
    }

    @Override
    public JSONObject updateScene(String data) {
        return null;
    }

    @Override
    public JSONObject deleteScene(Long id) {
        JSONObject obj = new JSONObject();
        FormScene formScene = formSceneService.selectFormSceneById(id);
        obj.put("", formScene.getId());
        return obj;
    }

    @Override
    public JSONObject copyScene(Long id) {
        JSONObject obj = new JSONObject();
        FormScene formScene = formSceneService.selectFormSceneById(id);
        obj.put("", formScene.getId());
        return obj;
    }

    @Override
    public JSONObject deployScene(Long id) {
        JSONObject obj = new JSONObject();
        FormScene formScene = formSceneService.selectFormSceneById(id);
        obj.put("", formScene.getId());
        return obj;
    }
}
