/*
 * Base for factor handlers: each subclass extracts a factor value from a JSON object, and all
 * share a helper that turns a comma-separated string into a list.
 */
package com.cydavio.engine.form.processor.build;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 要素基数模板
 */
public abstract class AbstractFactor {
    /**
     * 获取要素值
     *
     * @param jsonObject
     * @return
     */
    public abstract String getFactorValue(JSONObject jsonObject);

    /**
     * 获取关联值
     *
     * @param refValues 逗号分隔的值
     * @return  获取关联值
     */
    public List<String> getRefValues(String refValues) {
        // Returns a growable ArrayList, so callers may add to or remove from the result.
        List<String> array = new ArrayList<>();
        // split drops trailing empty strings, so "a,b," gives [a, b] while ",a" gives ["", a]; a
        // null argument throws NullPointerException.
        String[] elementValues = refValues.split(",");
        for (String temp : elementValues) {
            array.add(temp);
        }
        return array;
    }


}
