package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Scene operations that exchange JSON. Unlike the component services, scene creation and update
 * are declared here rather than in separate interfaces.
 */
public interface IFormSceneBusiService {
    /**
     * 按条件查询场景列表
     * @param json
     */
    public JSONArray listScenes(String json);

    /**
     * 查询单个场景
     * @param sceneId
     */
    public JSONObject getScene(Long sceneId);

    /**
     * 创建场景
     * @param json
     */
    public JSONObject saveScene(String json);

    /**
     * 修改场景
     * @param json
     */
    public JSONObject updateScene(String json);

    /**
     * 场景删除
     *
     * @param id 场景id
     */
    public JSONObject deleteScene(Long id);


    /**
     * 场景复制
     *
     * @param id 场景id
     */
    public JSONObject copyScene(Long id);

    /**
     * 场景启停用
     * @param sceneId
     */
    public JSONObject deployScene(Long sceneId);

}
