package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Page component operations. Creation is declared in IFormSavePageCompService, not here.
 */
public interface IFormPageCompService {

    /**
     * Returns the business component id as a String, although the model id it takes is a Long.
     */
    public String getBusinessCompId(Long modelId);

    /**
     * 按场景查询页面组件列表
     * @param json
     */
    public JSONArray list(String json);
    /**
     * 按分组查询页面组件列表
     */
    public JSONArray getPageCompType();

    /**
     * 按分组及条件查询页面组件列表
     * @param json
     */
    public JSONArray listPageComps(String json);

    /**
     * 查询单个页面组件
     * @param pageCompId
     */
    public JSONObject getPageComp(Long pageCompId);

    /**
     * 修改页面组件
     * @param json
     */
    public JSONObject updatePageComp(String json);

    /**
     * 页面组件复制
     *
     * @param id 页面组件id
     */
    public JSONObject copyPageComp(Long id);

    /**
     * 页面组件删除
     *
     * @param id 页面组件id
     */
    public JSONObject deletePageComp(Long id);

    /**
     * 页面组件启停用
     * @param pageCompId
     */
    public JSONObject deployPageComp(Long pageCompId);
}
