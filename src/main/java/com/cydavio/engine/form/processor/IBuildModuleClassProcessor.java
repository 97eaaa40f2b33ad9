package com.cydavio.engine.form.processor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.domain.FormTemplateModuleRel;

/**
 * Description: 表单模块构造顶级接口,主要作用于模块构造
 */
public interface IBuildModuleClassProcessor {

    /**
     * 构造模块
     * 组件分类
     *
     * @param components
     */
    void build(JSONArray components, FormTemplateModuleRel templateModule, JSONObject paramJson);
}
