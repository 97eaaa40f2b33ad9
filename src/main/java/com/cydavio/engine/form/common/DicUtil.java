/*
 * Turns flat JSON arrays of objects into parent-child trees, and picks one object out of a
 * JSONPath result by its code. dealTreeInfo indexes the nodes by an id key. It then appends each
 * node to the child list of the node whose id equals its parent key, and returns the roots. eval
 * returns the first entry whose code matches, from the array a path selects.
 */
package com.cydavio.engine.form.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.common.constant.FormConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DicUtil {
    private static final Logger log = LoggerFactory.getLogger(DicUtil .class);
    private DicUtil() {}

    /**
     * 模板树结构转化
     * 采用默认子节点名
     * @param array
     * @param code
     * @param parentCode
     * @return
     */
    public static JSONArray dealTreeInfo(JSONArray array, String code, String parentCode) {
        return dealTreeInfo(array, code, parentCode, FormConstant.ERGODIC.ERGODIC_ELEMENTS);
    }

    /**
     * 组件等树结构构化
     *
     * @param array
     * @param code
     * @param parentCode
     * @param childName
     * @return
     */
    public static JSONArray dealTreeInfo(JSONArray array, String code, String parentCode, String childName) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        Map<String, Object> tmpMap = new HashMap<>(16);
        // An array of zero or one element comes back as the same instance, unchanged and without a
        // child list.
        if(array.size()<=1){
            return array;
        }
        for (int i = 0, l = array.size(); i < l; i++) {
            JSONObject obj = ((JSONObject) array.get(i));
            // A missing id becomes the text "null". When two nodes share an id, the later node
            // wins the map slot and receives all children that name that id.
            tmpMap.put(String.valueOf(obj.getString(code)), obj);
        }
        for (int i = 0, l = array.size(); i < l; i++) {
            JSONObject obj = ((JSONObject) array.get(i));
            String pId = String.valueOf(obj.getString(parentCode));
            String id = String.valueOf(obj.getString(code));
            JSONObject jsonObj = (JSONObject) (tmpMap.get(pId));
            // A node is a root when its parent id matches no node or equals its own id. Example:
            // {code:1,parentCode:0} and {code:2,parentCode:1} give root 1 with elements [2]. Leaf
            // 2 gets no elements key, because nothing names it as parent.
            if (Objects.nonNull(jsonObj) && !Objects.equals(id, pId)) {
                if (Objects.isNull(jsonObj.get(childName))) {
                    jsonObj.put(childName, new ArrayList());
                }
                List<JSONObject> tArrayList = ((List) jsonObj.get(childName));
                tArrayList.add(obj);
            } else {
                if (Objects.isNull(obj.get(childName))) {
                    obj.put(childName, new ArrayList());
                }
                resultList.add(obj);
            }
        }
        // Child lists are also added to the input objects themselves. The JSON round trip returns
        // the roots as a new array.
        return JSON.parseArray(JSON.toJSONString(resultList));
    }

    /**
     * 解析 JsonData等数据，获取指定数据项
     *
     * @param paramJson
     * @param path
     * @param receiptRelCode
     * @return
     */
    public static JSONObject eval(JSONObject paramJson, String path, String receiptRelCode) {
        // The cast sits outside the try, so a path that yields a non-array value throws to the
        // caller instead of being logged.
        JSONArray array = (JSONArray) JSONPath.eval(paramJson, path);
        try {
            if (StringUtils.isEmpty(array)) {
                return null;
            }
            for (int n = 0; n < array.size(); n++) {
                JSONObject obj = array.getJSONObject(n);
                // A null receiptRelCode matches the first entry that has no code.
                if (Objects.equals(obj.getString("code"), receiptRelCode)) {
                    return obj;
                }
            }
        } catch (Exception e) {
            log.error("处理数据失败（eval）：{}", e.getLocalizedMessage(), e);
        }
        return null;
    }
}
