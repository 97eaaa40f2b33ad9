/*
 * Declares template access keyed by a template code or a module, each call taking input and output
 * parameter objects.
 */
package com.cydavio.engine.form.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface ITemplateService {
    /**
     * 获取模板
     * @param tmplCode
     * @param inParams
     * @param outParams
     * @return
     */
    public JSONObject getTemplate(String tmplCode, JSONObject inParams, JSONObject outParams);
    JSONObject dealTemplate(String module, JSONObject inParams, JSONObject outParams);

    /**
     * Returns an array, unlike the two methods above, which return objects.
     */
    JSONArray getReturnProp(String module, JSONObject inParams, JSONObject outParams);
}
