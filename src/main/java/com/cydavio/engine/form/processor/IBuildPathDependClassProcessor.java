package com.cydavio.engine.form.processor;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.domain.FormPropConfig;

/**
 * Description: 路径依赖值构造顶级接口，主要作用适用于前端选中了业务组件，然后根据路径获取筛选参数之类的
 */
public interface IBuildPathDependClassProcessor {
    /**
     * 构造模块元素路径依赖值
     *
     * @param element
     * @param paramJson
     * @param dataJson
     */
    void build(FormPropConfig element, JSONObject paramJson, JSONObject dataJson);
}
