/*
 * Stores integration message definitions: an API row found or created by URL, a message row under
 * that API, the message's attribute rows, and a transfer row with per-attribute mappings from a
 * source message to a target message. The public write methods follow one pattern. They look up
 * the API by URL, take the first match or insert a new one, and delete any old message, attribute
 * and transfer rows they replace. They then insert fresh rows keyed by new UUIDs. Two recursive
 * private helpers turn nested attribute trees into the flat attribute and mapping lists that the
 * batch mappers insert.
 */
package com.cydavio.engine.integrate.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.uuid.IdUtils;
import com.cydavio.engine.integrate.api.EngineMessageService;
import com.cydavio.engine.integrate.common.TransUtil;
import com.cydavio.engine.integrate.common.constant.EngineConstant;
import com.cydavio.engine.integrate.domain.EngineApi;
import com.cydavio.engine.integrate.domain.EngineMessage;
import com.cydavio.engine.integrate.domain.EngineMessageTrans;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageAttrsVO;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageTransAttrsVO;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageTransVO;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageVO;
import com.cydavio.engine.integrate.mapper.EngineApiMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageAttrsMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageTransAttrsMapper;
import com.cydavio.engine.integrate.mapper.EngineMessageTransMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.ValidationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class EngineMessageServiceImpl implements EngineMessageService {

    @Autowired
    EngineApiMapper engineApiMapper;
    @Autowired
    EngineMessageMapper engineMessageMapper;
    @Autowired
    EngineMessageAttrsMapper engineMessageAttrsMapper;
    @Autowired
    EngineMessageTransMapper engineMessageTransMapper;
    @Autowired
    EngineMessageTransAttrsMapper engineMessageTransAttrsMapper;

    /**
     * Returns the attribute tree parsed from a sample JSON payload; nothing is written to the
     * database.
     */
    @Override
    public List<InsertEngineMessageAttrsVO> getJsonAnalysisAttrs(JSONObject object) {
        List<InsertEngineMessageAttrsVO> attrsList = new ArrayList<>();
        // The two nulls start the walk at the root, so top-level attributes get no parent.
        TransUtil.getJsonAnalysisAttrs(object,attrsList,null,null);
        return attrsList;
    }

    /**
     * Creates or refreshes the default message of an API; the transaction rolls back every mapper
     * write on any exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult insertEngineMessage(InsertEngineMessageVO engineMessageVO) {
        EngineApi paraApi = new EngineApi();
        paraApi.setEngineApiUrl(engineMessageVO.getEngineApiUrl());
        // The API is matched by URL only, and only the first match is used.
        List<EngineApi> apiList = engineApiMapper.selectEngineApiList(paraApi);
        EngineApi engineApi = null;
        EngineMessage engineMessage = null;
        // A new API cannot own a message yet, so engineMessage stays null and a fresh message is
        // created below.
        if(apiList.isEmpty()){
            engineApi = new EngineApi();
            engineApi.setEngineApiId(IdUtils.simpleUUID());
            engineApi.setEngineApiUrl(engineMessageVO.getEngineApiUrl());
            engineApi.setEngineApiName(engineMessageVO.getEngineApiName());
            engineApi.setEngineApiSysType(engineMessageVO.getEngineApiSysType());
            engineApi.setEngineApiMethod(engineMessageVO.getEngineApiMethod());
            engineApi.setEngineApiContentType(engineMessageVO.getEngineApiContentType());
            engineApiMapper.insertEngineApi(engineApi);
        }else{
            engineApi = apiList.get(0);
            // Reusing the existing default message keeps its ID, so other rows that point at that
            // ID stay linked.
            engineMessage = engineMessageMapper.selectDefaultEngineMessageByApiId(engineApi.getEngineApiId());
        }
        if(engineMessage == null) {
            engineMessage = new EngineMessage();
        }
        engineMessage.setEngineMessageCode(engineMessageVO.getEngineMessageCode());
        engineMessage.setEngineMessageName(engineMessageVO.getEngineMessageName());
        engineMessage.setEngineApiId(engineApi.getEngineApiId());
        engineMessage.setEngineMessageType(engineMessageVO.getEngineMessageType());
        engineMessage.setModifyTime(new Date());
        // The message written here is always marked as the API's default.
        engineMessage.setDefaultOrNot(1);
        // A non-blank ID means the row came from the database, so it is updated and its old
        // attributes are cleared; otherwise a new ID and create time are set and the row is
        // inserted.
        if(StringUtils.isNotBlank(engineMessage.getEngineMessageId())){
            engineMessageMapper.updateEngineMessage(engineMessage);
            engineMessageAttrsMapper.deleteBatchEngineMessageAttrs(engineMessage.getEngineMessageId());
        }else{
            engineMessage.setEngineMessageId(IdUtils.simpleUUID());
            engineMessage.setCreateTime(new Date());
            engineMessageMapper.insertEngineMessage(engineMessage);
        }
        // With no attributes in the request this list stays empty, but the batch insert below is
        // still called.
        List<InsertEngineMessageAttrsVO> attrsList = new ArrayList<>();
        if(engineMessageVO.getAttrsList() != null && !engineMessageVO.getAttrsList().isEmpty()) {
            // TransUtil flattens the request's attribute tree into attrsList, which is then
            // inserted under the message ID.
            TransUtil.getAttrsList(engineMessageVO.getAttrsList(),attrsList);
        }
        engineMessageAttrsMapper.insertBatchEngineMessageAttrs(attrsList,engineMessage.getEngineMessageId());
        return AjaxResult.success();
    }

    /**
     * Saves a target message for an existing source message together with the attribute mapping
     * between them, replacing any earlier mapping from that source to the same target URL.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult insertEngineMessageTrans(InsertEngineMessageTransVO engineMessageTransVO) {
        EngineApi paraApi = new EngineApi();
        //insert or update engine_api
        paraApi.setEngineApiUrl(engineMessageTransVO.getConvertEngineApiUrl());
        // Looks up the target API by its URL and inserts it if missing, as insertEngineMessage
        // does.
        List<EngineApi> apiList = engineApiMapper.selectEngineApiList(paraApi);
        EngineApi engineApi = null;
        EngineMessage convertEngineMessage = null;
        if(apiList.isEmpty()){
            engineApi = new EngineApi();
            engineApi.setEngineApiId(IdUtils.simpleUUID());
            engineApi.setEngineApiUrl(engineMessageTransVO.getConvertEngineApiUrl());
            engineApi.setEngineApiName(engineMessageTransVO.getConvertEngineApiName());
            engineApi.setEngineApiSysType(engineMessageTransVO.getConvertEngineApiSysType());
            engineApi.setEngineApiMethod(engineMessageTransVO.getConvertEngineApiMethod());
            engineApi.setEngineApiContentType(engineMessageTransVO.getConvertEngineApiContentType());
            engineApiMapper.insertEngineApi(engineApi);
        }else{
            engineApi = apiList.get(0);
            convertEngineMessage = engineMessageMapper.selectDefaultEngineMessageByApiId(engineApi.getEngineApiId());
            // This check runs before any write, so the early error return leaves nothing to roll
            // back. It triggers only when the target API already has a default message and the
            // request also asks for default (1).
            if(convertEngineMessage != null && engineMessageTransVO.getDefaultOrNot() != null && engineMessageTransVO.getDefaultOrNot().intValue() == 1){
                return AjaxResult.error("当前报文URL已存在，不允许重复添加");
            }
        }
        //1、 删除老方法（删除报文信息、报文关系信息、目标报文属性信息、属性转换信息）根据源报文ID和目标接口URL进行删除
        Map<String,Object> paraMap = new HashMap<>(5);
        paraMap.put("sourceEngineMessageId",engineMessageTransVO.getEngineMessageId());//源报文ID
        paraMap.put("convertEngineApiUrl",engineMessageTransVO.getConvertEngineApiUrl());//目标地址URL
        // Finds earlier transfers from this source message to the same target URL; each one, with
        // its mappings, target message and target attributes, is deleted so that only the new
        // mapping remains.
        List<EngineMessageTrans> engineMessageTransList = engineMessageTransMapper.selectEngineMessageTransList(paraMap);
        if(engineMessageTransList != null && !engineMessageTransList.isEmpty()){
            for(EngineMessageTrans engineMessageTrans : engineMessageTransList){
                //删除报文关系信息
                engineMessageTransMapper.deleteEngineMessageTrans(engineMessageTrans.getEngineMessageTransId());
                //根据报文关系ID删除属性转换信息
                engineMessageTransAttrsMapper.deleteBatchEngineMessageTransAttrs(engineMessageTrans.getEngineMessageTransId());
                //根据报文ID删除报文信息
                engineMessageMapper.deleteEngineMessage(engineMessageTrans.getConvertEngineMessageId());
                //删除报文属性信息
                engineMessageAttrsMapper.deleteBatchEngineMessageAttrs(engineMessageTrans.getConvertEngineMessageId());
            }
        }
        //2、 添加新方法（插入目标报文信息）
        //2.1、添加目标报文信息
        convertEngineMessage = new EngineMessage();
        // The target message always gets a new ID, even when one existed before; the old one was
        // removed above.
        convertEngineMessage.setEngineMessageId(IdUtils.simpleUUID());//UUID报文ID
        convertEngineMessage.setEngineMessageCode(engineMessageTransVO.getConvertEngineMessageCode());
        convertEngineMessage.setEngineMessageName(engineMessageTransVO.getConvertEngineMessageName());
        convertEngineMessage.setEngineApiId(engineApi.getEngineApiId());//接口ID
        convertEngineMessage.setEngineMessageType(engineMessageTransVO.getConvertEngineMessageType());//报文类型
        // The default flag is copied as given and may be null.
        convertEngineMessage.setDefaultOrNot(engineMessageTransVO.getDefaultOrNot());//是否默认报文
        convertEngineMessage.setCreateTime(new Date());
        convertEngineMessage.setModifyTime(new Date());
        engineMessageMapper.insertEngineMessage(convertEngineMessage);
        //2.2、添加目标报文属性信息
        List<InsertEngineMessageAttrsVO> convertAttrsList = new ArrayList<>();//报文属性数组
        List<InsertEngineMessageTransAttrsVO> transAttrsList = new ArrayList<>();//属性转换数组
        //添加目标报文属性信息数组(含报文属性转换信息数组)
        this.getTransAttrsList(engineMessageTransVO.getAttrsList(),convertAttrsList,convertEngineMessage.getEngineMessageId(), null,transAttrsList);
        //批量添加报文属性数值
        engineMessageAttrsMapper.insertBatchEngineMessageAttrs(convertAttrsList,convertEngineMessage.getEngineMessageId());
        //2.3、添加报文转换信息
        EngineMessageTrans engineMessageTrans = new EngineMessageTrans();
        engineMessageTrans.setEngineMessageTransId(IdUtils.simpleUUID());
        engineMessageTrans.setSourceEngineMessageId(engineMessageTransVO.getEngineMessageId());
        engineMessageTrans.setConvertEngineMessageId(convertEngineMessage.getEngineMessageId());
        // The transfer type comes from the target message's type.
        engineMessageTrans.setEngineMessageTransType(convertEngineMessage.getEngineMessageType());
        engineMessageTrans.setCreateTime(new Date());
        engineMessageTrans.setModifyTime(new Date());
        engineMessageTransMapper.insertEngineMessageTrans(engineMessageTrans);
        //2.4、添加报文转换属性对应集合信息
        engineMessageTransAttrsMapper.insertBatchEngineMessageTransAttrs(transAttrsList,engineMessageTrans.getEngineMessageTransId());
        // The target attributes must be inserted first because each mapping row refers to them by
        // convertMessageAttrsId.
        return AjaxResult.success();
    }

    /**
     *
     * @param transAttrsList —— 属性转换集合
     * @param attrsList   —— 报文属性数组
     * @param engineMessageId —— 报文ID
     * @param parentId —— 父级ID
     * @param resultTransAttrsList —— 属性转换最终集合
     */
    private void getTransAttrsList(List<InsertEngineMessageTransAttrsVO> transAttrsList,List<InsertEngineMessageAttrsVO> attrsList,String engineMessageId,String parentId,List<InsertEngineMessageTransAttrsVO> resultTransAttrsList){
        // The sequence counts per level and starts at 1, and it rises only when an attribute row
        // is added. For entries A (blank code), B (code set) and C (blank code), A gets 1 and C
        // gets 2.
        int sequence = 1;
        // transAttrsList must not be null. The enhanced for loop would throw, so callers must send
        // a non-null attribute list.
        for(InsertEngineMessageTransAttrsVO transAttrs : transAttrsList){
            // Each mapping entry gets a fresh mapping ID and target attribute ID; the request's
            // own IDs are overwritten.
            transAttrs.setMessageTransAttrsId(IdUtils.simpleUUID());
            transAttrs.setConvertMessageAttrsId(IdUtils.simpleUUID());//目标(转换)属性ID
            // parentId is the target attribute ID of the enclosing entry, or null at the top
            // level.
            transAttrs.setParentMessageAttrsId(parentId);
            if(transAttrs.getChildren() != null && !transAttrs.getChildren().isEmpty()){
                // The children are processed before this entry is added, so they point at the ID
                // set here as their parent. The result lists therefore come out in post-order,
                // e.g. A, then B's child C, then B.
                transAttrs.setConvertMessageAttrsId(IdUtils.simpleUUID());//目标(转换)属性ID
                List<InsertEngineMessageTransAttrsVO> children = transAttrs.getChildren();
                this.getTransAttrsList(children,attrsList,engineMessageId,transAttrs.getConvertMessageAttrsId(),resultTransAttrsList);
            }
            // A blank convert code means the target attribute is new, so a target attribute row is
            // built from this entry's code, name and type. When a code is set, only the mapping
            // entry is kept.
            if(StringUtils.isBlank(transAttrs.getConvertMessageAttrsCode())) {
                //将转换属性信息加入报文属性信息数组
                InsertEngineMessageAttrsVO insertEngineMessageAttrsVO = new InsertEngineMessageAttrsVO();
                // The attribute row reuses the mapping's target ID, so the mapping and the
                // attribute refer to the same row.
                insertEngineMessageAttrsVO.setMessageAttrsId(transAttrs.getConvertMessageAttrsId());
                insertEngineMessageAttrsVO.setEngineMessageId(engineMessageId);
                insertEngineMessageAttrsVO.setMessageAttrsCode(transAttrs.getMessageAttrsCode());
                insertEngineMessageAttrsVO.setMessageAttrsName(transAttrs.getMessageAttrsName());
                insertEngineMessageAttrsVO.setMessageAttrsType(transAttrs.getMessageAttrsType());
                insertEngineMessageAttrsVO.setParentMessageAttrsId(parentId);
                insertEngineMessageAttrsVO.setSequence(sequence);
                attrsList.add(insertEngineMessageAttrsVO);
                sequence++;
            }
            //封装报文属性转换信息
            resultTransAttrsList.add(transAttrs);
        }
    }

    /**
     * Builds a source message, a target message and their mapping in one transaction from three
     * JSON objects. source and convert each hold API and message fields plus a sample payload
     * under "json", and trans mirrors the target payload with source attribute codes as values.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertSourceConvertTrans(JSONObject source, JSONObject convert, JSONObject trans) throws Exception {
        JSONObject sourceJson = source.getJSONObject("json");
        JSONObject convertJson = convert.getJSONObject("json");
        //获取原接口属性数组
        List<InsertEngineMessageAttrsVO> sourceAttrsList = new ArrayList<>();
        // The parsed source tree is kept because getTrans later matches mapping codes against it.
        TransUtil.getJsonAnalysisAttrs(sourceJson,sourceAttrsList,null,null);
        //source接口处理
        EngineApi paraApi = new EngineApi();
        paraApi.setEngineApiUrl(source.getString("engineApiUrl"));
        List<EngineApi> apiList = engineApiMapper.selectEngineApiList(paraApi);
        EngineApi engineApi = null;
        EngineMessage engineMessage = null;
        if(apiList.isEmpty()){
            engineApi = new EngineApi();
            engineApi.setEngineApiId(IdUtils.simpleUUID());
            engineApi.setEngineApiUrl(source.getString("engineApiUrl"));
            engineApi.setEngineApiName(source.getString("engineApiName"));
            engineApi.setEngineApiSysType(source.getString("engineApiSysType"));
            engineApi.setEngineApiMethod(source.getString("engineApiMethod"));
            engineApi.setEngineApiContentType(source.getString("engineApiContentType"));
            engineApiMapper.insertEngineApi(engineApi);
        }else{
            engineApi = apiList.get(0);
            //如果是覆盖，查询默认报文
            engineMessage = engineMessageMapper.selectDefaultEngineMessageByApiId(engineApi.getEngineApiId());
        }
        // Only the source API's existing default message is replaced. That message, its
        // attributes, and its transfers to the target URL with their target messages are all
        // deleted before the new rows are inserted.
        if(engineMessage != null){
            engineMessageMapper.deleteEngineMessage(engineMessage.getEngineMessageId());
            engineMessageAttrsMapper.deleteBatchEngineMessageAttrs(engineMessage.getEngineMessageId());
            //查询是否已经存在，存在则删除
            Map<String,Object> paraMap = new HashMap<>(5);
            paraMap.put("sourceEngineMessageId",engineMessage.getEngineMessageId());
            paraMap.put("convertEngineApiUrl",convert.getString("engineApiUrl"));
            List<EngineMessageTrans> engineMessageTransList = engineMessageTransMapper.selectEngineMessageTransList(paraMap);
            // No null check is done here, so the mapper must return a list, possibly empty.
            for(EngineMessageTrans engineMessageTrans : engineMessageTransList){
                engineMessageTransMapper.deleteEngineMessageTrans(engineMessageTrans.getEngineMessageTransId());
                engineMessageTransAttrsMapper.deleteBatchEngineMessageTransAttrs(engineMessageTrans.getEngineMessageTransId());
                engineMessageMapper.deleteEngineMessage(engineMessageTrans.getConvertEngineMessageId());
                engineMessageAttrsMapper.deleteBatchEngineMessageAttrs(engineMessageTrans.getConvertEngineMessageId());
            }
        }
        List<InsertEngineMessageAttrsVO> attrsList = new ArrayList<>();
        TransUtil.getAttrsList(sourceAttrsList,attrsList);
        //add source engine_message
        engineMessage = new EngineMessage();
        // The source message always gets a new ID and is always marked default (1).
        engineMessage.setEngineMessageId(IdUtils.simpleUUID());
        engineMessage.setEngineMessageCode(source.getString("engineMessageCode"));
        engineMessage.setEngineMessageName(source.getString("engineMessageName"));
        engineMessage.setEngineApiId(engineApi.getEngineApiId());
        engineMessage.setEngineMessageType(source.getInteger("engineMessageType"));
        engineMessage.setCreateTime(new Date());
        engineMessage.setModifyTime(new Date());
        engineMessage.setDefaultOrNot(1);
        engineMessageMapper.insertEngineMessage(engineMessage);
        //add source engine_message_attrs
        engineMessageAttrsMapper.insertBatchEngineMessageAttrs(attrsList,engineMessage.getEngineMessageId());
        //convert接口处理
        //获取目的接口属性数组
        List<InsertEngineMessageAttrsVO> convertAttrsList = new ArrayList<>();
        // The target payload is parsed the same way; its tree drives the mapping walk in getTrans.
        TransUtil.getJsonAnalysisAttrs(convertJson,convertAttrsList,null,null);

        EngineApi convertParaApi = new EngineApi();
        convertParaApi.setEngineApiUrl(convert.getString("engineApiUrl"));
        List<EngineApi> convertApiList = engineApiMapper.selectEngineApiList(convertParaApi);
        EngineApi convertApi = null;
        EngineMessage cEngineMessage = null;
        if(convertApiList.isEmpty()){
            convertApi = new EngineApi();
            convertApi.setEngineApiId(IdUtils.simpleUUID());
            convertApi.setEngineApiUrl(convert.getString("engineApiUrl"));
            convertApi.setEngineApiName(convert.getString("engineApiName"));
            convertApi.setEngineApiSysType(convert.getString("engineApiSysType"));
            convertApi.setEngineApiMethod(convert.getString("engineApiMethod"));
            convertApi.setEngineApiContentType(convert.getString("engineApiContentType"));
            engineApiMapper.insertEngineApi(convertApi);
        }else{
            convertApi = convertApiList.get(0);
            cEngineMessage = engineMessageMapper.selectDefaultEngineMessageByApiId(convertApi.getEngineApiId());

            // This check comes after the source rows are written. Throwing here, rather than
            // returning an error, makes the transaction roll those writes back.
            if(cEngineMessage != null && convert.get("defaultOrNot") != null && convert.getInteger("defaultOrNot").intValue() == 1){
                throw new ValidationException("该API【"+convert.getString("engineApiUrl")+"】已存在默认报文，不可重复添加");
            }
        }
        //add convert engine_message and engine_message_attrs
        List<InsertEngineMessageAttrsVO> cAttrsList = new ArrayList<>();
        // TransUtil flattens the target tree into cAttrsList for the batch insert, while getTrans
        // walks the unflattened convertAttrsList.
        TransUtil.getAttrsList(convertAttrsList,cAttrsList);

        cEngineMessage = new EngineMessage();
        cEngineMessage.setEngineMessageId(IdUtils.simpleUUID());
        cEngineMessage.setEngineMessageCode(convert.getString("engineMessageCode"));
        cEngineMessage.setEngineMessageName(convert.getString("engineMessageName"));
        cEngineMessage.setEngineApiId(convertApi.getEngineApiId());
        cEngineMessage.setEngineMessageType(convert.getInteger("engineMessageType"));
        cEngineMessage.setCreateTime(new Date());
        cEngineMessage.setModifyTime(new Date());
        // A missing defaultOrNot is stored as null instead of failing in getInteger.
        cEngineMessage.setDefaultOrNot(convert.get("defaultOrNot") == null ? null : convert.getInteger("defaultOrNot"));
        engineMessageMapper.insertEngineMessage(cEngineMessage);
        //add convert engine_message_attrs
        engineMessageAttrsMapper.insertBatchEngineMessageAttrs(cAttrsList,cEngineMessage.getEngineMessageId());
        //add engine_message_trans
        EngineMessageTrans engineMessageTrans = new EngineMessageTrans();
        engineMessageTrans.setEngineMessageTransId(IdUtils.simpleUUID());
        engineMessageTrans.setSourceEngineMessageId(engineMessage.getEngineMessageId());
        engineMessageTrans.setConvertEngineMessageId(cEngineMessage.getEngineMessageId());
        // Unlike insertEngineMessageTrans, the transfer type is taken from the source message
        // here.
        engineMessageTrans.setEngineMessageTransType(engineMessage.getEngineMessageType());
        engineMessageTrans.setCreateTime(new Date());
        engineMessageTrans.setModifyTime(new Date());
        engineMessageTransMapper.insertEngineMessageTrans(engineMessageTrans);
        //add engine_message_trans_attrs
        List<InsertEngineMessageTransAttrsVO> transList = new ArrayList<>();
        // Walks the target tree alongside the trans JSON and collects one mapping per target
        // attribute that has a non-blank source code.
        getTrans(convertAttrsList,sourceAttrsList,trans,transList);
        engineMessageTransAttrsMapper.insertBatchEngineMessageTransAttrs(transList,engineMessageTrans.getEngineMessageTransId());

    }

    /**
     *
     * @param convertAttrsList 转换属性数组
     * @param sourceAttrsList 原属性数组
     * @param jsonObject 传递过来的JSON格式对应数据
     * @param transList 转换结果数组
     */
    private void getTrans(List<InsertEngineMessageAttrsVO> convertAttrsList,List<InsertEngineMessageAttrsVO> sourceAttrsList,JSONObject jsonObject,List<InsertEngineMessageTransAttrsVO> transList){
        // The walk takes one level of the target tree; jsonObject holds that level of the mapping
        // JSON and sourceAttrsList holds the source attributes it may match.
        for(InsertEngineMessageAttrsVO attrs : convertAttrsList){
            // Target attributes with no key in the mapping JSON are skipped and get no mapping.
            Object object = jsonObject.get(attrs.getMessageAttrsCode());
            if(object != null){
                InsertEngineMessageAttrsVO sourceAttrs = null;
                String tranCode = null;
                // For an object attribute, the value is a nested mapping object. Its
                // TRANS_ATTR_CODE entry, when present, names the source attribute this object maps
                // from.
                if("object".equals(attrs.getMessageAttrsType())){
                    JSONObject children = JSON.parseObject(object.toString());
                    if(children.get(EngineConstant.TRANS_ATTR_CODE) != null) {
                        tranCode = children.get(EngineConstant.TRANS_ATTR_CODE).toString();
                        for (InsertEngineMessageAttrsVO attrsVO : sourceAttrsList) {
                            if (tranCode.equals(attrsVO.getMessageAttrsCode())) {
                                sourceAttrs = attrsVO;
                                break;
                            }
                        }
                    }
                    // Children are matched against the matched source attribute's children, or
                    // against the current source level when no match was found. Child mappings are
                    // added before the parent's mapping.
                    this.getTrans(attrs.getChildren(), sourceAttrs == null ? sourceAttrsList : sourceAttrs.getChildren(), children, transList);
                }else if("list".equals(attrs.getMessageAttrsType())){
                    JSONArray childrenArray = JSON.parseArray(object.toString());
                    // An empty or null array ends the handling of this attribute, so no mapping is
                    // made even for the list itself.
                    if(childrenArray == null || childrenArray.isEmpty()){
                        continue;
                    }
                    // Only the first array element is read as the element mapping, and it must be
                    // a JSON object or the cast throws.
                    JSONObject children = (JSONObject)childrenArray.get(0);
                    if(children.get(EngineConstant.TRANS_ATTR_CODE) != null) {
                        tranCode = children.get(EngineConstant.TRANS_ATTR_CODE).toString();
                        for (InsertEngineMessageAttrsVO attrsVO : sourceAttrsList) {
                            if (tranCode.equals(attrsVO.getMessageAttrsCode())) {
                                sourceAttrs = attrsVO;
                                break;
                            }
                        }
                    }
                    this.getTrans(attrs.getChildren(), sourceAttrs == null ? sourceAttrsList : sourceAttrs.getChildren(), children, transList);
                }else{
                    // For scalar attributes the mapping value itself is the source attribute code.
                    tranCode = object.toString();
                }
                // Object or list attributes without TRANS_ATTR_CODE leave tranCode null and get no
                // mapping of their own.
                if(StringUtils.isNotBlank(tranCode)){
                    InsertEngineMessageTransAttrsVO transAttrsVO = new InsertEngineMessageTransAttrsVO();
                    transAttrsVO.setMessageTransAttrsId(IdUtils.simpleUUID());
                    transAttrsVO.setConvertMessageAttrsId(attrs.getMessageAttrsId());
                    // A dotted code such as "order.id" is stored as a full path and is not looked
                    // up among the source attributes.
                    if(tranCode.indexOf(".") != -1){
                        transAttrsVO.setConvertFullPath(tranCode);
                        transList.add(transAttrsVO);
                        continue;
                    }
                    // The lookup is only in the current source level. For "name", a source
                    // attribute coded "name" supplies its ID as messageAttrsId.
                    for (InsertEngineMessageAttrsVO attrsVO : sourceAttrsList) {
                        if (tranCode.equals(attrsVO.getMessageAttrsCode())) {
                            sourceAttrs = attrsVO;
                            break;
                        }
                    }
                    if(sourceAttrs != null){
                        transAttrsVO.setMessageAttrsId(sourceAttrs.getMessageAttrsId());
                    }else{
                        // With no matching source attribute, the plain code is kept as the path
                        // instead.
                        transAttrsVO.setConvertFullPath(tranCode);
                    }
                    transList.add(transAttrsVO);
                }
            }
        }
    }
}
