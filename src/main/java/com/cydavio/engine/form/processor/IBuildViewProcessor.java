/*
 * Contract for rendering a linked view from a template, view info and parameter info.
 */
package com.cydavio.engine.form.processor;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: 渲染关联视图
 */
public interface IBuildViewProcessor {

    void build(JSONObject template, JSONObject viewInfo, JSONObject paramInfo);
}
