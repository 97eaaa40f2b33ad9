/*
 * Maps a source JSON message onto a target JSON structure using field-mapping rules. build first
 * nests the flat rule list into a tree of root rules, then has TransUtil lay out the target
 * skeleton from the target attributes, and finally walks the rule tree alongside the source
 * message to fill that skeleton. The fill step reads nested objects and the first list element
 * from the skeleton, so the skeleton must exist before it runs.
 */
package com.cydavio.engine.integrate.processor.build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.integrate.common.TransUtil;
import com.cydavio.engine.integrate.domain.EngineMessageAttrs;
import com.cydavio.engine.integrate.domain.dto.EngineMessageTransAttrsDto;
import com.cydavio.engine.integrate.processor.IBuildTransProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * <Usage>
 * description: 构建转换流程实现类
 * <\Usage>
 */
public class BuildTransProcessor implements IBuildTransProcessor {

    @Override
    public JSONObject build(JSONObject message, List<EngineMessageTransAttrsDto> transAttrsDtoList, List<EngineMessageAttrs> convertAttrsList) {
        JSONObject resultObject = new JSONObject();
        List<EngineMessageTransAttrsDto> transList=getTransArrtsLevel(transAttrsDtoList);
        // 自动构建目标报文结构
        TransUtil.getMessageStructure(convertAttrsList,null,resultObject);
        // 构建目标报文数据
        getConvertMessageStructure(message,transList,resultObject);
        return resultObject;
    }

    /**
     * 构建转换字段层级
     * @param transAttrsDtoList
     * @return
     */
    public List<EngineMessageTransAttrsDto> getTransArrtsLevel(List<EngineMessageTransAttrsDto> transAttrsDtoList){
        // Roots are the rules with a blank target parent id, and an empty input gives an empty
        // list. A rule whose parent chain does not pass through object or list rules up to a root
        // is absent from the result.
        List<EngineMessageTransAttrsDto> parentTransList=new ArrayList<>();
        for (EngineMessageTransAttrsDto engineMessageTransAttrsDto : transAttrsDtoList) {
            if(StringUtils.isBlank(engineMessageTransAttrsDto.getConvertParentAttrsId())){
                parentTransList.add(engineMessageTransAttrsDto);
            }
        }
        for (EngineMessageTransAttrsDto parentTrans : parentTransList) {
            if("object".equals(parentTrans.getMessageAttrsType())||"list".equals(parentTrans.getMessageAttrsType())){
                getTransAttrsChildren(parentTrans,transAttrsDtoList);
            }
        }
        return parentTransList;
    }

    /**
     * 获取转换子层item
     * @param parentTrans
     * @param transAttrsDtoList
     */
    public void getTransAttrsChildren(EngineMessageTransAttrsDto parentTrans,List<EngineMessageTransAttrsDto> transAttrsDtoList){
        // Each call rescans the whole rule list for rules whose target parent id equals this
        // rule's target attribute id. It then recurses into nested object and list rules, which
        // mutates the DTOs that were passed in.
        List<EngineMessageTransAttrsDto> childrenList=new ArrayList<>();
        for (EngineMessageTransAttrsDto transAttrsDto : transAttrsDtoList) {
            if(parentTrans.getConvertMessageAttrsId().equals(transAttrsDto.getConvertParentAttrsId())){
                childrenList.add(transAttrsDto);
            }
        }
        for (EngineMessageTransAttrsDto children : childrenList) {
            if("object".equals(children.getMessageAttrsType())||"list".equals(children.getMessageAttrsType())){
                getTransAttrsChildren(children,transAttrsDtoList);
            }
        }
        // Leaves keep their existing children value; the fill step treats null as having no child
        // rules.
        if(!childrenList.isEmpty()){
            parentTrans.setChildren(childrenList);
        }
    }

    /**
     * 构建转换目标报文结构
     * @param message
     * @param parentTransList
     * @param resultObject
     */
    public void getConvertMessageStructure(JSONObject message, List<EngineMessageTransAttrsDto> parentTransList, JSONObject resultObject){
        // 目标报文层
        for (EngineMessageTransAttrsDto attrsDto : parentTransList) {
            // A non-blank full path is evaluated with JSONPath against the current message level,
            // so inside nested objects and list items it is relative to that sub-object. Otherwise
            // the source code is looked up directly, and a missing key leaves obj null.
            Object obj=null;
            // 配置了目标报文有层级索引的话，直接取值
            if(StringUtils.isNotBlank(attrsDto.getConvertFullPath())){
                obj=JSONPath.eval(message,attrsDto.getConvertFullPath());
            }else {
                // 使用源报文code直接取值
                if(message.get(attrsDto.getSourceMessageAttrsCode())!=null){
                    obj=message.get(attrsDto.getSourceMessageAttrsCode());
                }
            }
            if("object".equals(attrsDto.getMessageAttrsType())){
                if(obj!=null){
                    // Re-parsing the text of obj accepts either a nested object or a JSON string.
                    // The matching skeleton object is filled in place and put back, and a null obj
                    // leaves the skeleton untouched.
                    JSONObject children=JSON.parseObject(obj.toString());
                    JSONObject resultChildren=resultObject.getJSONObject(attrsDto.getConvertMessageAttrsCode());
                    if(attrsDto.getChildren()!=null){
                        getConvertMessageStructure(children,attrsDto.getChildren(),resultChildren);
                    }
                    resultObject.put(attrsDto.getConvertMessageAttrsCode(),resultChildren);
                }
            } else if("list".equals(attrsDto.getMessageAttrsType())) {
                if(obj!=null){
                    JSONArray children = JSONArray.parseArray(obj.toString());
                    JSONArray resultChildren=resultObject.getJSONArray(attrsDto.getConvertMessageAttrsCode());
                    // With child rules, each non-null source item, which must be a JSON object, is
                    // mapped onto a fresh copy of the skeleton's first element. Without child
                    // rules, the source array is written over as is.
                    if(attrsDto.getChildren()!=null && !attrsDto.getChildren().isEmpty()){
                        JSONArray newchildren=new JSONArray();
                        // An empty source list or an empty skeleton list leaves the field as an
                        // empty array. Example: source [{a:1},{a:2}], skeleton [{x:null}] and a
                        // child rule from a to x give [{x:1},{x:2}].
                        if(children !=null && !children.isEmpty() && resultChildren!=null && !resultChildren.isEmpty()){
                            JSONObject convertJsonObject=(JSONObject)resultChildren.get(0);
                            for (Object o : children) {
                                if(o!=null){
                                    JSONObject jsonObject=(JSONObject)o;
                                    // 深拷贝目标结构，避免各条目共用嵌套对象
                                    JSONObject convert= JSON.parseObject(JSON.toJSONString(convertJsonObject, SerializerFeature.WriteMapNullValue));
                                    // WriteMapNullValue keeps the null-valued template keys during
                                    // the copy, so each item starts with the full template shape.
                                    getConvertMessageStructure(jsonObject, attrsDto.getChildren(), convert);
                                    newchildren.add(convert);
                                }
                            }
                        }
                        resultObject.put(attrsDto.getConvertMessageAttrsCode(),newchildren);
                    } else {
                        resultObject.put(attrsDto.getConvertMessageAttrsCode(),children);
                    }
                }
            }else {
                // Scalar fields overwrite the skeleton value with obj, and write null when the
                // source has no value.
                resultObject.put(attrsDto.getConvertMessageAttrsCode(),obj);
            }
        }
    }
}
