/*
 * Service contract for message structures: parsing sample JSON into attribute records, saving a
 * message, saving a converted message, and saving the source, converted and mapping JSON together
 * in one call. Only the combined save declares a checked exception; the two single saves answer
 * with an AjaxResult.
 */
package com.cydavio.engine.integrate.api;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageAttrsVO;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageTransVO;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageVO;

import java.util.List;

public interface EngineMessageService {

    //JSON解析
    public List<InsertEngineMessageAttrsVO> getJsonAnalysisAttrs(JSONObject jsonObject);

    //新增报文/结构
    public AjaxResult insertEngineMessage(InsertEngineMessageVO insertEngineMessageVO);

    //新增转化后的报文
    public AjaxResult insertEngineMessageTrans(InsertEngineMessageTransVO insertEngineMessageTransVO);

    //同时保存转化前/后 转化内容
    void insertSourceConvertTrans(JSONObject source,JSONObject convert,JSONObject trans) throws Exception;

}
