/*
 * Exposes REST endpoints under /form/atomic that list, page, read, save, update, initialize,
 * delete and deploy atomic component configurations. Each endpoint passes the raw JSON body or
 * numeric id to IFormAtomicCompService and wraps the reply. Save, update, init and deploy report
 * success only when the service's JSONObject carries a positive status. Any other outcome,
 * including an exception, falls through to a fixed error message. Reads return the service data
 * inside AjaxResult.success, and the paged listing hands a list to getDataTable.
 */
package com.cydavio.engine.form.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.controller.BaseController;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.busi.IFormAtomicCompService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 原子组件配置Controller
 */
@RestController
@RequestMapping("/form/atomic")
public class FormAtomicCompController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FormAtomicCompController.class);


    /**
     * Injected by Spring; every endpoint calls it directly.
     */
    @Autowired
    IFormAtomicCompService  formAtomicCompService;


    /**
     * 获取原子组件列表
     */
    @PostMapping(value = "/list")
    @ResponseBody
    public AjaxResult list(@RequestBody String data, HttpServletRequest request) {
        // Any exception from the service becomes an error result instead of propagating.
        try {
            JSONArray array = formAtomicCompService.list(data);
            return AjaxResult.success(array);
        } catch (Exception e) {
            log.error("获取原子组件数据失败",e.getLocalizedMessage(),e);
            return AjaxResult.error("获取原子组件数据失败");
        }
    }

    /**
     * 分页获取原子组件列表
     */
    @PostMapping(value = "/listAtomicComps")
    @ResponseBody
    public TableDataInfo listAtomicComps(@RequestBody String data, HttpServletRequest request) {
        // Called before the service query. This endpoint has no try, so exceptions propagate out
        // of the method.
        startPage();
        JSONArray array = formAtomicCompService.listAtomicComps(data);
        // The JSON round trip turns the array into new JSONObject instances, typed as the
        // List<JSONObject> that getDataTable takes.
        List<JSONObject> list = JSONArray.parseArray(array.toJSONString(), JSONObject.class);
        return getDataTable(list);
    }

    /**
     * 获取原子组件配置
     */
    @GetMapping(value = "/getAtomicComp/{id}")
    @ResponseBody
    public AjaxResult getAtomicComp(@PathVariable("id") Long id)
    {

        // An empty id is answered through AjaxResult.success, carrying the message rather than an
        // error. A non-numeric path segment fails Long conversion before this method runs.
        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("原子组件标识为空");
        }
        try {
            JSONObject ruleConfig = formAtomicCompService.getAtomicComp(id);
            return AjaxResult.success(ruleConfig);
        } catch (Exception e) {
            log.error("获取规则数据失败",e.getLocalizedMessage(),e);
            return AjaxResult.error("获取规则数据失败");
        }
    }

    /**
     * 保存原子组件配置
     *
     * @param data
     * @return
     */
    @PostMapping("/saveAtomicComp")
    @ResponseBody
    public AjaxResult saveAtomicComp(@RequestBody String data) {
        if(StringUtils.isEmpty(data)){
            return AjaxResult.error("数据为空，保存原子组件配置失败");
        }
        try {
            JSONObject jsonObject = formAtomicCompService.saveAtomicComp(data);
            // getIntValue returns 0 when status is absent, so a missing status counts as failure.
            // A null reply throws inside the try and also ends in the error below.
            int status = jsonObject.getIntValue("status");
            if (status>0) {
                return AjaxResult.success("保存原子组件配置成功");
            }
        } catch (Exception e) {
            log.error("保存原子组件配置失败", e.getLocalizedMessage(), e);
        }
        // Reached both for a non-positive status and after a caught exception, so the response
        // does not tell the two apart.
        return AjaxResult.error("保存原子组件配置失败");
    }

    /**
     * 更新原子组件配置
     *
     * @param data
     * @return
     */
    @PostMapping("/updateAtomicComp")
    @ResponseBody
    public AjaxResult updateAtomicComp(@RequestBody String data) {
        if(StringUtils.isEmpty(data)){
            return AjaxResult.error("数据为空，修改原子组件配置失败");
        }
        try {
            JSONObject jsonObject = formAtomicCompService.updateAtomicComp(data);
            // Same status rule as saveAtomicComp: only a value above zero means success.
            int status = jsonObject.getIntValue("status");
            if (status>0) {
                return AjaxResult.success("修改原子组件配置成功");
            }
        } catch (Exception e) {
            log.error("修改原子组件配置失败", e.getLocalizedMessage(), e);
        }
        return AjaxResult.error("修改原子组件配置失败");
    }

    /**
     * 初始化原子组件配置
     *
     * @param data
     * @return
     */
    @PostMapping("/initAtomicComp")
    @ResponseBody
    public AjaxResult initAtomicComp(@RequestBody String data) {
        if(StringUtils.isEmpty(data)){
            return AjaxResult.error("数据为空，初始化原子组件配置失败");
        }
        try {
            JSONObject jsonObject = formAtomicCompService.initAtomicComp(data);
            // Same status rule: zero, negative or missing status returns the error below.
            int status = jsonObject.getIntValue("status");
            if (status>0) {
                return AjaxResult.success("初始化原子组件配置成功");
            }
        } catch (Exception e) {
            log.error("初始化原子组件配置失败", e.getLocalizedMessage(), e);
        }
        return AjaxResult.error("初始化原子组件配置失败");
    }


    /**
     * 删除原子组件配置
     */
    @GetMapping(value = "/deleteAtomicComp/{id}")
    @ResponseBody
    public AjaxResult deleteAtomicComp(@PathVariable("id") Long id)
    {

        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("原子组件标识为空");
        }
        try {
            // The service's JSONObject is returned whole, without checking status. Exceptions
            // produce the same message text as getAtomicComp.
            JSONObject ruleConfig = formAtomicCompService.deleteAtomicComp(id);
            return AjaxResult.success(ruleConfig);
        } catch (Exception e) {
            log.error("获取规则数据失败",e.getLocalizedMessage(),e);
            return AjaxResult.error("获取规则数据失败");
        }
    }

    /**
     * 发布原子组件配置
     */
    @GetMapping(value = "/deployAtomicComp/{id}")
    @ResponseBody
    public AjaxResult deployAtomicComp(@PathVariable("id") Long id)
    {

        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("原子组件标识为空");
        }
        try {
            JSONObject jsonObject = formAtomicCompService.deployAtomicComp(id);
            // Deployment counts as done only for a status above zero. Zero, negative, missing or
            // an exception all return the error below.
            int status = jsonObject.getIntValue("status");
            if (status>0) {
                return AjaxResult.success("发布原子组件配置成功");
            }
        } catch (Exception e) {
            log.error("发布原子组件失败",e.getLocalizedMessage(),e);
        }
        return AjaxResult.error("发布原子组件失败");
    }


}
