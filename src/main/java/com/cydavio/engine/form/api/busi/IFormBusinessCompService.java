package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.domain.FormModule;

/**
 * Business component operations. Saving and updating are declared in IFormSaveBusinessCompService
 * and IFormUpdateBusinessCompService, not here. dealBusinessComp returns nothing.
 */
public interface IFormBusinessCompService {
    /**
     * 按分组查询业务组件列表
     * @param json
     */
    public JSONArray list(String json);


    /**
     * 按分组查询业务组件类型列表
     */
    public JSONArray getBusinessCompType();

    /**
     * 按分组及条件查询业务组件列表
     * @param json
     */
    public JSONArray listBusinessComps(String json);

    /**
     * 查询单个业务组件
     * @param businessCompId
     */
    public JSONObject getBusinessComp(Long businessCompId);

    /**
     * 业务组件删除
     *
     * @param id 业务组件id
     */
    public JSONObject deleteBusinessComp(Long id);

    /**
     * 业务组件复制
     *
     * @param id 业务组件id
     */
    public JSONObject copyBusinessComp(Long id);

    /**
     * 业务组件启停用
     * @param businessCompId
     */
    public JSONObject deployBusinessComp(Long businessCompId);

    /**
     * 业务组件处理返回结果
     */
    public void dealBusinessComp(FormModule formModule, JSONObject json);

}
