/*
 * REST endpoints under /engine/message for parsing sample JSON into attribute records and saving
 * message structures. Each save endpoint tests required fields in a fixed order, returns an error
 * AjaxResult for the first blank one, and only then delegates to EngineMessageService, so a
 * request reaching the service has passed every check in its method. The combined trans endpoint
 * reads a raw body holding source, convert and trans blocks; a missing top-level block throws
 * ValidationException instead of returning an error result.
 */
package com.cydavio.engine.integrate.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.integrate.api.EngineMessageService;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageTransVO;
import com.cydavio.engine.integrate.domain.vo.InsertEngineMessageVO;

import javax.xml.bind.ValidationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/engine/message")
public class EngineMessageController {

    @Autowired
    EngineMessageService engineMessageService;

    /**
     * JSON解析
     */
    @GetMapping("/attrs/json/analysis")
    public AjaxResult getJsonAnalysisAttrs(@RequestBody String data) {

        // The body is read as a raw string and parsed here; malformed JSON makes fastjson throw
        // before the service is called.
        JSONObject object = JSON.parseObject(data);

        // The service's list of attribute VOs is returned inside a success result without further
        // checks.
        return AjaxResult.success(engineMessageService.getJsonAnalysisAttrs(object));
    }

    //新增报文/结构
    @PostMapping("/info")
    public AjaxResult insertEngineMessage(@RequestBody InsertEngineMessageVO engineMessageVO){
        // A null body is rejected before any getter is called on it.
        if (engineMessageVO == null){
            return AjaxResult.error("参数不允许为空");
        }
        if (StringUtils.isBlank(engineMessageVO.getEngineApiUrl())){
            return AjaxResult.error("url不允许为空");
        }
        if (StringUtils.isBlank(engineMessageVO.getEngineApiName())){
            return AjaxResult.error("接口名称不允许为空");
        }
        if (StringUtils.isBlank(engineMessageVO.getEngineApiSysType())){
            return AjaxResult.error("API系统类型不允许为空");
        }
        if (StringUtils.isBlank(engineMessageVO.getEngineApiMethod())){
            return AjaxResult.error("接口请求方式不允许为空");
        }
        if (StringUtils.isBlank(engineMessageVO.getEngineApiContentType())){
            return AjaxResult.error("接口传参格式不允许为空");
        }
        if (StringUtils.isBlank(engineMessageVO.getEngineMessageCode())){
            return AjaxResult.error("报文code不允许为空");
        }
        if (StringUtils.isBlank(engineMessageVO.getEngineApiContentType())){
            return AjaxResult.error("接口传参格式不允许为空");
        }

        // Reached only when every check above passes; the service's AjaxResult is returned as is.
        return engineMessageService.insertEngineMessage(engineMessageVO);
    }

    //新增转化后的报文/结构
    @PostMapping("trans/info")
    public AjaxResult insertEngineMessageTrans(@RequestBody InsertEngineMessageTransVO engineMessageTransVO){

        // Same order of checks as insertEngineMessage, but on the convert-side fields of the VO.
        if (engineMessageTransVO == null){
            return AjaxResult.error("参数不允许为空");
        }
        if (StringUtils.isBlank(engineMessageTransVO.getConvertEngineApiUrl())){
            return AjaxResult.error("url不允许为空");
        }
        if (StringUtils.isBlank(engineMessageTransVO.getConvertEngineApiName())){
            return AjaxResult.error("接口名称不允许为空");
        }
        if (StringUtils.isBlank(engineMessageTransVO.getConvertEngineApiSysType())){
            return AjaxResult.error("API系统类型不允许为空");
        }
        if (StringUtils.isBlank(engineMessageTransVO.getConvertEngineApiMethod())){
            return AjaxResult.error("接口请求方式不允许为空");
        }
        if (StringUtils.isBlank(engineMessageTransVO.getConvertEngineApiContentType())){
            return AjaxResult.error("接口传参格式不允许为空");
        }
        if (StringUtils.isBlank(engineMessageTransVO.getConvertEngineMessageCode())){
            return AjaxResult.error("报文code不允许为空");
        }
        if (StringUtils.isBlank(engineMessageTransVO.getConvertEngineApiContentType())){
            return AjaxResult.error("接口传参格式不允许为空");
        }
        // The attribute mapping list must hold at least one entry; null and empty are both
        // rejected.
        if (engineMessageTransVO.getAttrsList() == null || engineMessageTransVO.getAttrsList().isEmpty()){
            return AjaxResult.error("参数转换不允许为空");
        }

        return engineMessageService.insertEngineMessageTrans(engineMessageTransVO);
    }

    /**
     * 传入转化组合JSON
     * @param data
     * @return
     * @throws Exception
     */
    //同时保存转化前/后 转化内容
    @PostMapping("trans")
    public AjaxResult insertSourceConvertTrans(@RequestBody String data) throws Exception {

        // Parsed by hand rather than bound to a VO, so each field of the three blocks is checked
        // by key below.
        JSONObject jsonObject = JSON.parseObject(data);
        // A body that parses to null ends here with an error result.
        if (jsonObject == null) {
            return AjaxResult.error("参数不允许为空");
        }
        //原始报文
        if (jsonObject.get("source") == null) {
            // A missing source block throws instead of returning an error result, so the response
            // comes from whatever exception handling surrounds the controller.
            throw new ValidationException("原始报文结构，不允许为空");
        }
        // From here the source checks mirror insertEngineMessage, plus engineMessageName, each
        // testing both key absence and a blank value.
        JSONObject sourceJsonObjet = jsonObject.getJSONObject("source");
        // get catches an absent key; getString then renders the value as text, so non-string
        // values are tested by their text form.
        if (sourceJsonObjet.get("engineApiUrl") == null || StringUtils.isBlank(sourceJsonObjet.getString("engineApiUrl"))) {
            return AjaxResult.error("url不允许为空");
        }
        if (sourceJsonObjet.get("engineApiName") == null || StringUtils.isBlank(sourceJsonObjet.getString("engineApiName"))) {
            return AjaxResult.error("接口名称不允许为空");
        }
        if (sourceJsonObjet.get("engineApiSysType") == null || StringUtils.isBlank(sourceJsonObjet.getString("engineApiSysType"))) {
            return AjaxResult.error("API系统类型不允许为空");
        }
        if (sourceJsonObjet.get("engineApiMethod") == null || StringUtils.isBlank(sourceJsonObjet.getString("engineApiMethod"))) {
            return AjaxResult.error("接口请求方式不允许为空");
        }
        if (sourceJsonObjet.get("engineApiContentType") == null || StringUtils.isBlank(sourceJsonObjet.getString("engineApiContentType"))) {
            return AjaxResult.error("接口传参格式不允许为空");
        }
        if (sourceJsonObjet.get("engineMessageCode") == null || StringUtils.isBlank(sourceJsonObjet.getString("engineMessageCode"))) {
            return AjaxResult.error("报文code不允许为空");
        }
        if (sourceJsonObjet.get("engineMessageName") == null || StringUtils.isBlank(sourceJsonObjet.getString("engineMessageName"))) {
            return AjaxResult.error("接口传参格式不允许为空");
        }
        // json is only tested for presence; its content and type are not checked here.
        if (sourceJsonObjet.get("json") == null) {
            return AjaxResult.error("原始报文结构，不允许为空");
        }
        // trans后的报文
        if (jsonObject.get("convert") == null) {
            throw new ValidationException("转换后报文结构，不允许为空");
        }
        // The convert block repeats the source checks key for key, with its own message for a
        // missing structure.
        JSONObject convertJsonObjet = jsonObject.getJSONObject("convert");
        if (convertJsonObjet.get("engineApiUrl") == null || StringUtils.isBlank(convertJsonObjet.getString("engineApiUrl"))) {
            return AjaxResult.error("url不允许为空");
        }
        if (convertJsonObjet.get("engineApiName") == null || StringUtils.isBlank(convertJsonObjet.getString("engineApiName"))) {
            return AjaxResult.error("接口名称不允许为空");
        }
        if (convertJsonObjet.get("engineApiSysType") == null || StringUtils.isBlank(convertJsonObjet.getString("engineApiSysType"))) {
            return AjaxResult.error("API系统类型不允许为空");
        }
        if (convertJsonObjet.get("engineApiMethod") == null || StringUtils.isBlank(convertJsonObjet.getString("engineApiMethod"))) {
            return AjaxResult.error("接口请求方式不允许为空");
        }
        if (convertJsonObjet.get("engineApiContentType") == null || StringUtils.isBlank(convertJsonObjet.getString("engineApiContentType"))) {
            return AjaxResult.error("接口传参格式不允许为空");
        }
        if (convertJsonObjet.get("engineMessageCode") == null || StringUtils.isBlank(convertJsonObjet.getString("engineMessageCode"))) {
            return AjaxResult.error("报文code不允许为空");
        }
        if (convertJsonObjet.get("engineMessageName") == null || StringUtils.isBlank(convertJsonObjet.getString("engineMessageName"))) {
            return AjaxResult.error("接口传参格式不允许为空");
        }
        if (convertJsonObjet.get("json") == null) {
            return AjaxResult.error("转换后报文结构，不允许为空");
        }

        // 映射关系
        if (jsonObject.get("trans") == null) {
            throw new ValidationException("转换JSON，不允许为空");
        }
        // Each block is fetched again from the parsed body and all three go to the service
        // together; any exception it throws propagates, as the method declares throws Exception.
        engineMessageService.insertSourceConvertTrans(jsonObject.getJSONObject("source"), jsonObject.getJSONObject("convert"), jsonObject.getJSONObject("trans"));

        // Success carries no data and is reached only if the service returned without throwing.
        return AjaxResult.success();
    }
}
