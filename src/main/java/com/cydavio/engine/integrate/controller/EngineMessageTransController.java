/*
 * One endpoint that reads sourceUrl, convertUrl and json from a raw request body, rejects the
 * request if any is missing, and passes them to EngineMessageTransService, returning its result
 * unchanged.
 */
package com.cydavio.engine.integrate.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.engine.integrate.api.EngineMessageTransService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/engineMessageTrans")
public class EngineMessageTransController {

    @Autowired
    EngineMessageTransService engineMessageTransService;

    @GetMapping("/getEngineMessageTrans")
    public AjaxResult getEngineMessageTrans(@RequestBody String data) {

        // The whole body must be a JSON object; malformed text makes fastjson throw.
        JSONObject jsonObject = JSON.parseObject(data);

        if (jsonObject.get("sourceUrl") == null) {
            return AjaxResult.error("转换前url不允许为空");
        }

        // Only presence is tested, so an empty string URL passes.
        if (jsonObject.get("convertUrl") == null) {
            return AjaxResult.error("转换前url不允许为空");
        }

        // json is later turned to text with getString and parsed again, so it may arrive as a
        // nested object or as a string holding JSON.
        if (jsonObject.get("json") == null) {
            return AjaxResult.error("原json不允许为空");
        }

        /**
         * 适配JSON数据转化
         */

        return engineMessageTransService.getEngineMessageTrans(jsonObject.getString("sourceUrl"), jsonObject.getString("convertUrl"), JSON.parseObject(jsonObject.getString("json")));
    }
}
