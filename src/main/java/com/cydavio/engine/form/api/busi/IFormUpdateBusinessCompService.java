/*
 * Declares updating a business component from a JSON string, returning a JSON result.
 */
package com.cydavio.engine.form.api.busi;

import com.alibaba.fastjson.JSONObject;

public interface IFormUpdateBusinessCompService {

    /**
     * 业务组件修改
     * @param json
     */
    public JSONObject updateBusinessComp(String json);

}
