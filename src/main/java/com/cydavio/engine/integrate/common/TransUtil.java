/*
 * Static helpers that convert between a flat list of attribute records linked by parent ids and a
 * nested JSON skeleton. getJsonAnalysisAttrs walks sample JSON and builds a tree of attribute VOs
 * with fresh ids, type tags and per-level sequence numbers. getAttrsList and getTransAttrsList
 * flatten such trees into one list, deepest levels first. getMessageStructure goes the other way,
 * rebuilding a JSON skeleton with null leaves from a flat list. Each method writes into the list
 * or object its caller passes in.
 */
package com.cydavio.engine.integrate.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.uuid.IdUtils;
import com.cydavio.engine.integrate.common.constant.EngineConstant;
import com.cydavio.engine.integrate.domain.EngineMessageAttrs;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageAttrsVO;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageTransAttrsVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransUtil {

    /**
     * Fills jsonObject with the children of parantId found in list, then recurses into object and
     * list records; a blank parantId selects records whose own parent id is blank. Example: user
     * (object, id u1, root), name (string, parent u1) and tags (list, root, no children) give
     * {"user":{"name":null},"tags":[]}.
     */
    public static void getMessageStructure(List<EngineMessageAttrs> list, String parantId, JSONObject jsonObject) {
        //树遍历：取出当前层级的节点
        List<EngineMessageAttrs> tree = new ArrayList<EngineMessageAttrs>();
        for (EngineMessageAttrs d : list) {
            if (StringUtils.isBlank(d.getParentMessageAttrsId()) && StringUtils.isBlank(parantId) ||
                StringUtils.isNotBlank(parantId) && parantId.equals(d.getParentMessageAttrsId())) {
                // Every matched code is first put with null, so scalar attributes stay null
                // placeholders while object and list entries are overwritten below.
                jsonObject.put(d.getMessageAttrsCode(), null);
                tree.add(d);
            }
        }
        //递归 拼接数据
        for (EngineMessageAttrs d : tree) {
            if (EngineConstant.MessageAttrsType.OBJECT.equals(d.getMessageAttrsType())) {
                JSONObject jsonObject1 = new JSONObject();
                getMessageStructure(list, d.getMessageAttrsId(), jsonObject1);
                jsonObject.put(d.getMessageAttrsCode(), jsonObject1);
            } else {
                if (EngineConstant.MessageAttrsType.LIST.equals(d.getMessageAttrsType())) {
                    JSONArray jsonArray1 = new JSONArray();
                    JSONObject jsonObject1 = new JSONObject();
                    getMessageStructure(list, d.getMessageAttrsId(), jsonObject1);
                    //LIST中的参数内容，去除掉空对象
                    if (!jsonObject1.isEmpty()){
                        jsonArray1.add(jsonObject1);
                    }
                    jsonObject.put(d.getMessageAttrsCode(), jsonArray1);
                }
            }
        }
    }

    /**
     * JSON解析
     * @param jsonObject
     */
    public static void getJsonAnalysisAttrs(JSONObject jsonObject, List<InsertEngineMessageAttrsVO> engineMessageAttrsList, String parentId, String id) {

        Set<String> keys = jsonObject.keySet();
        // Sequence restarts at 1 on each level and follows keySet iteration order, so siblings
        // never share a number.
        int sequence = 1;
        for (String key : keys) {
            Object object = jsonObject.get(key);
            InsertEngineMessageAttrsVO engineMessageAttrs = new InsertEngineMessageAttrsVO();
            // Each record gets a new random id, which its children receive as their parent id.
            engineMessageAttrs.setMessageAttrsId(IdUtils.simpleUUID());
            engineMessageAttrs.setEngineMessageId(id);
            engineMessageAttrs.setMessageAttrsCode(key);
            engineMessageAttrs.setParentMessageAttrsId(parentId);
            engineMessageAttrs.setSequence(sequence);
            //判断值的类型

            if (object == null) {
                // A null value yields a record with no type set.
                engineMessageAttrsList.add(engineMessageAttrs);
            } else {
                if (object instanceof List) {
                    engineMessageAttrs.setMessageAttrsType(EngineConstant.MessageAttrsType.LIST);
                    JSONArray jsonArray = (JSONArray) object;
                    if (jsonArray != null && !jsonArray.isEmpty()) {

                        // Only the first non-empty object element is analysed, so the children
                        // describe the element shape; arrays of scalars or of only empty objects
                        // get no children.
                        for (Object object1 : jsonArray) {
                            if (object1 != null && object1 instanceof Map) {
                                JSONObject jsonObject1 = (JSONObject) object1;
                                if (!jsonObject1.isEmpty()) {
                                    List<InsertEngineMessageAttrsVO> list = new ArrayList<>();
                                    getJsonAnalysisAttrs(jsonObject1, list, engineMessageAttrs.getMessageAttrsId(), id);
                                    engineMessageAttrs.setChildren(list);
                                    break;
                                }
                            }
                        }
                    }
                    engineMessageAttrsList.add(engineMessageAttrs);
                }
                else if (object instanceof Map) {
                    engineMessageAttrs.setMessageAttrsType(EngineConstant.MessageAttrsType.OBJECT);
                    JSONObject jsonObject1 = (JSONObject) object;
                    List<InsertEngineMessageAttrsVO> list = new ArrayList<>();
                    getJsonAnalysisAttrs(jsonObject1, list, engineMessageAttrs.getMessageAttrsId(), id);
                    engineMessageAttrs.setChildren(list);
                    engineMessageAttrsList.add(engineMessageAttrs);
                }
                else if (object instanceof String) {
                    engineMessageAttrs.setMessageAttrsType(EngineConstant.MessageAttrsType.STRING);
                    engineMessageAttrsList.add(engineMessageAttrs);
                }else if (object instanceof Integer || object instanceof Long){
                    engineMessageAttrs.setMessageAttrsType(EngineConstant.MessageAttrsType.INETEGER);
                    engineMessageAttrsList.add(engineMessageAttrs);
                }else if (object instanceof BigDecimal){
                    engineMessageAttrs.setMessageAttrsType(EngineConstant.MessageAttrsType.NUMBER);
                    engineMessageAttrsList.add(engineMessageAttrs);
                }else if (object instanceof Boolean){
                    engineMessageAttrs.setMessageAttrsType(EngineConstant.MessageAttrsType.BOOLEAN);
                    engineMessageAttrsList.add(engineMessageAttrs);
                }
            }
            // Sequence advances even when a value of an unmatched type added no record, leaving a
            // gap in the numbering.
            sequence++;
        }
    }

    /**
     * Each record's subtree is appended before its own level, so for A{B{C}}, D the order is C, B,
     * A, D; children lists stay attached to their records.
     */
    public static void getAttrsList(List<InsertEngineMessageAttrsVO> engineMessageAttrsList, List<InsertEngineMessageAttrsVO> list) {
        for (InsertEngineMessageAttrsVO engineMessageAttrs : engineMessageAttrsList) {
            if (engineMessageAttrs.getChildren() != null && !engineMessageAttrs.getChildren().isEmpty()) {
                List<InsertEngineMessageAttrsVO> childrenList = engineMessageAttrs.getChildren();
                getAttrsList(childrenList,list);
            }
        }

        list.addAll(engineMessageAttrsList);
    }

    /**
     * Same deepest-first flattening as getAttrsList, applied to conversion records.
     */
    public static void getTransAttrsList(List<InsertEngineMessageTransAttrsVO> engineMessageTransAttrsList, List<InsertEngineMessageTransAttrsVO> list) {
        for (InsertEngineMessageTransAttrsVO messageTransAttrs : engineMessageTransAttrsList) {
            if (messageTransAttrs.getChildren() != null && !messageTransAttrs.getChildren().isEmpty()) {
                List<InsertEngineMessageTransAttrsVO> childrenList = messageTransAttrs.getChildren();
                getTransAttrsList(childrenList,list);
                // Clearing children after flattening mutates the caller's records, so flattened
                // parents no longer carry their subtrees.
                messageTransAttrs.setChildren(null);
            }
        }
        list.addAll(engineMessageTransAttrsList);
    }
}
