/*
 * Declares saving a page component from a JSON string, returning a JSON result.
 */
package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

public interface IFormSavePageCompService {
    /**
     * 页面组件保存接收table
     * @param json
     */
    public JSONObject savePageComp(String json);

}
