package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Atomic component operations. List, save, update and init take a JSON string, while get, delete
 * and deploy take only the numeric component id.
 */
public interface IFormAtomicCompService {

    /**
     * 按分组查询基础组件列表
     * @param json
     */
    public JSONArray list(String json);

    /**
     * 按分组及条件查询基础组件列表
     * @param json
     */
    public JSONArray listAtomicComps(String json);

    /**
     * 查询单个基础组件
     * @param atomicCompId
     */
    public JSONObject getAtomicComp(Long atomicCompId);

    /**
     * 创建基础组件
     * @param json
     */
    public JSONObject saveAtomicComp(String json);

    /**
     * 修改基础组件
     * @param json
     */
    public JSONObject updateAtomicComp(String json);

    /**
     * 初始化基础组件
     * @param json
     */
    public JSONObject initAtomicComp(String json);

    /**
     * 基础组件删除
     *
     * @param id 基础组件id
     */
    public JSONObject deleteAtomicComp(Long id);

    /**
     * 基础组件启停用
     * @param atomicCompId
     */
    public JSONObject deployAtomicComp(Long atomicCompId);

}
