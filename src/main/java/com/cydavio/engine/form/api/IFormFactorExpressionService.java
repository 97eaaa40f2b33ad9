package com.cydavio.engine.form.api;

import com.alibaba.fastjson.JSONObject;

/**
 * Evaluates conditions against form data. Both methods return a plain true or false.
 */
public interface IFormFactorExpressionService {
    /**
     * 解析表达式
     * @param expression
     * @param formData
     * @return
     */
     boolean getFactorResultByExpression(String expression, JSONObject formData);


    /**
     * 判断当前元素是否显示
     * @param factorIds
     * @param formData
     * @param id
     * @param type
     * @return
     */
    public boolean isShowCurrentElement(String factorIds, JSONObject formData, Long id, String type);

}
