/*
 * Exposes scene configuration over HTTP under /form/scene, handing each request's raw body or path
 * id to IFormSceneBusiService and turning the service's JSONObject into a response. The
 * write-style handlers (save, update, copy, deploy, delete) share one pattern: they read the
 * integer "status" from the service result, return success when it is positive, and otherwise
 * return an error result with a fixed message. A zero or missing status, or any exception, leads
 * to that error result. Listing returns a paged TableDataInfo. getScene returns the service's
 * JSONObject as the payload.
 */
package com.cydavio.engine.form.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.controller.BaseController;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.busi.IFormSceneBusiService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 业务场景配置Controller
 **/
@Controller
@RequestMapping("/form/scene")
public class FormSceneController extends BaseController {
    /**
     * Shared by every handler's catch block, each of which passes the exception itself so its
     * stack trace is logged.
     */
    private static final Logger log = LoggerFactory.getLogger(FormSceneController.class);

    /**
     * Field-injected service that every handler delegates to.
     */
    @Autowired
    private IFormSceneBusiService formSceneBusiService;

    /**
     * 查询业务场景列表
     *
     * @return 业务场景集合
     */
    @PostMapping("/listScenes")
    @ResponseBody
    public TableDataInfo listScenes(@RequestBody String data, HttpServletRequest request) {
        // startPage is called directly before the service query, and getDataTable directly after
        // it, with no other query between them.
        startPage();
        JSONArray array = formSceneBusiService.listScenes(data);
        // Serializes the service's JSONArray to text and parses it back as a List of JSONObject,
        // giving getDataTable a typed list; an empty array gives an empty list.
        List<JSONObject> list = JSONArray.parseArray(array.toJSONString(), JSONObject.class);
        return getDataTable(list);
    }

    /**
     * 通过场景主键查询业务场景
     */
    @GetMapping("/getScene/{id}")
    @ResponseBody
    public AjaxResult getScene(@PathVariable("id") Long id) {
        // When this guard trips, the response is a success result carrying this message text
        // rather than scene data.
        if (StringUtils.isEmpty(id)) {
            return AjaxResult.success("场景标识为空");
        }
        try {
            JSONObject pageComp = formSceneBusiService.getScene(id);
            return AjaxResult.success(pageComp);
        } catch (Exception e) {
            log.error("获取规则数据失败", e.getLocalizedMessage(), e);
        }
        // Reached only after an exception, since a successful lookup returns inside the try.
        return AjaxResult.error("获取规则数据失败");
    }

    /**
     * 新增业务场景配置
     */
    @PostMapping("/saveScene")
    @ResponseBody
    public AjaxResult saveScene(@RequestBody String data) {

        if (StringUtils.isEmpty(data)) return AjaxResult.error("数据为空，保存场景配置失败");

        try {
            JSONObject jsonObject = formSceneBusiService.saveScene(data);
            // fastjson's getIntValue yields 0 when "status" is absent or null. So {"status":1}
            // returns success, while {} or {"status":0} falls through to the error result below.
            int resultStatus = jsonObject.getIntValue("status");
            if (resultStatus > 0)
                return AjaxResult.success("保存场景配置成功");
        } catch (Exception e) {
            log.error("保存场景配置失败", e.getLocalizedMessage(), e);
        }
        return AjaxResult.error("保存场景配置失败");
    }

    /**
     * 修改业务场景配置
     */
    @PostMapping("/updateScene")
    @ResponseBody
    public AjaxResult updateScene(@RequestBody String data) {

        if (StringUtils.isEmpty(data)) return AjaxResult.error("数据为空，修改场景配置失败");

        try {
            JSONObject jsonObject = formSceneBusiService.updateScene(data);
            int resultStatus = jsonObject.getIntValue("status");
            if (resultStatus > 0)
                return AjaxResult.success("修改场景配置成功");
        } catch (Exception e) {
            log.error("修改场景配置失败", e.getLocalizedMessage(), e);
        }
        return AjaxResult.error("修改场景配置失败");
    }

    /**
     * 复制业务场景配置
     */
    @GetMapping("/copyScene/{id}")
    @ResponseBody
    public AjaxResult copyScene(@PathVariable("id") Long id, HttpServletRequest request) {

        JSONObject jsonObject;
        try {
            // The id goes to the service as received. If the service returns null, the getIntValue
            // call below throws, and the catch turns that into the error result.
            jsonObject = formSceneBusiService.copyScene(id);
            int resultStatus = jsonObject.getIntValue("status");
            if (resultStatus > 0)
                return AjaxResult.success("复制业务组件配置成功");
        } catch (Exception e) {
            log.error("复制场景失败:{}{}", e.getLocalizedMessage(), e);
        }
        return AjaxResult.error("复制场景失败");
    }

    /**
     * 发布业务场景配置
     */
    @GetMapping("/deployScene/{id}")
    @ResponseBody
    public AjaxResult deployScene(@PathVariable("id") Long id) {

        if (StringUtils.isEmpty(id)) return AjaxResult.success("场景标识为空");

        try {
            JSONObject jsonObject = formSceneBusiService.deployScene(id);
            int resultStatus = jsonObject.getIntValue("status");
            if (resultStatus > 0)
                return AjaxResult.success("发布业务组件配置成功");
        } catch (Exception e) {
            log.error("发布场景失败", e.getLocalizedMessage(), e);
        }
        return AjaxResult.error("发布场景失败");
    }

    /**
     * 删除业务场景配置
     */
    @GetMapping("/deleteScene/{id}")
    @ResponseBody
    public AjaxResult deleteScene(@PathVariable("id") Long id) {
        if (StringUtils.isEmpty(id)) return AjaxResult.success("场景标识为空");

        try {
            JSONObject jsonObject = formSceneBusiService.deleteScene(id);
            int resultStatus = jsonObject.getIntValue("status");
            if (resultStatus > 0)
                return AjaxResult.success("删除场景配置成功");
        } catch (Exception e) {
            log.error("删除场景失败", e.getLocalizedMessage(), e);
        }
        return AjaxResult.error("删除场景失败");
    }
}
