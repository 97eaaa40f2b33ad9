/*
 * Serves form view templates and clears cached templates from Redis. getTemplate unpacks a JSON
 * body into a view code and two nested objects and asks the template service for the matching
 * template. clearRedisTemplate normalizes a key prefix, fetches the Redis keys for it through
 * RedisUtil and deletes them. Unlike the other form controllers, this one does not extend
 * BaseController.
 */
package com.cydavio.engine.form.controller;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.core.common.RedisUtil;
import com.cydavio.engine.form.api.ITemplateService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询视图
 */
@RestController
@RequestMapping("/form/view")
public class FormController {

    private static final Logger log = LoggerFactory.getLogger(FormController.class);

    @Autowired
    private ITemplateService templateService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 查询视图
     * @param json
     * @return
     */
    @ApiOperation(value = "查询视图列表", notes = "根据前端传入数据")
    @ResponseBody
    @RequestMapping(value = "/getTemplate", method = RequestMethod.POST)
    public AjaxResult getTemplate(@ApiParam(value = "查询视图列表", required = false)
                                   @RequestBody String json) {
        // The body must be a JSON object; viewCode is null when missing, and factor and acceptInfo
        // are read as nested objects that are null when their keys are absent.
        JSONObject param = JSONObject.parseObject(json);
        String viewCode = param.getString("viewCode");
        JSONObject factor = param.getJSONObject("factor");
        JSONObject acceptInfo = param.getJSONObject("acceptInfo");
        log.info("进入---listTemplate-------"+viewCode );
        log.info("进入---listTemplate-------"+factor );
        log.info("进入---listTemplate-------"+acceptInfo );
        return AjaxResult.success(templateService.getTemplate(viewCode,factor,acceptInfo));
    }

    /**
     * 按前缀清除表单模板缓存
     * @param key
     * @return
     */
    @RequestMapping(value = "/clearRedisTemplate", method = RequestMethod.GET)
    public AjaxResult clearRedisTemplate(String key) {
        // key comes from an optional query parameter. A blank value gives "FormRedis:", "abc"
        // becomes "FormRedis:abc", and "FormRedis:abc" is kept unchanged, so the prefix is never
        // doubled.
        if(StringUtils.isBlank(key)) {
            key  = "FormRedis:";
        } else if(!key.startsWith("FormRedis:")) {
            key = "FormRedis:" + key;
        }

        // The keys found are deleted in one call, and their count is returned in the success
        // message.
        Set<String> keys = redisUtil.getRedisKeys(key);
        redisUtil.deleteRedis(keys);
        return AjaxResult.success("清除成功："+keys.size());
    }

}
