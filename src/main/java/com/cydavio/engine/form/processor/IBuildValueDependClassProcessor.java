package com.cydavio.engine.form.processor;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: 前端选中业务组件，然后通过前端获取的值作为参数，进行value依赖
 */
public interface IBuildValueDependClassProcessor {
    /**
     * 构造业务组件value值
     *
     * @param valueDependField
     * @param dataJson
     */
    void build(String valueDependField, JSONObject dataJson);
}
