/*
 * Declares saving a business component from a JSON string, returning a JSON result.
 */
package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

public interface IFormSaveBusinessCompService {
    /**
     * 业务组件保存接收table
     * @param json
     */
    public JSONObject saveBusinessComp(String json);

}
