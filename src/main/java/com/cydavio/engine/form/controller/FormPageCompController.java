/*
 * Exposes REST endpoints under /form/page for listing, reading, saving, updating, copying,
 * publishing and deleting page components, and for listing their types. Saving goes through the
 * dedicated save service, while updating and every other operation go through the page component
 * service. A write succeeds only when the returned JSONObject carries an integer status above
 * zero; anything else, including a thrown exception, is logged where caught and answered with one
 * error result. Listing uses base controller paging and returns TableDataInfo, while the other
 * endpoints return AjaxResult.
 */
package com.cydavio.engine.form.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.controller.BaseController;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.busi.IFormPageCompService;
import com.cydavio.engine.form.api.busi.IFormSavePageCompService;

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
 * 页面组件管理
 */
@RestController
@RequestMapping("/form/page")
public class FormPageCompController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(FormPageCompController.class);

    /**
     * Serves every operation except saving, including updates, which the business controller
     * routes to a separate service.
     */
    @Autowired
    IFormPageCompService formPageCompService;

    @Autowired
    IFormSavePageCompService formSavePageCompService;



    /**
     * 查询页面组件列表
     */
    @PostMapping("/listPageComps")
    @ResponseBody
    public TableDataInfo listPageComps(@RequestBody String data, HttpServletRequest request) {
        // Paging is started through the base controller before the query. The array is then
        // converted to List<JSONObject> by a round trip through JSON text for getDataTable, and no
        // exceptions are caught in this handler.
        startPage();
        JSONArray array = formPageCompService.listPageComps(data);
        List<JSONObject> list = JSONArray.parseArray(array.toJSONString(),JSONObject.class);
        return getDataTable(list);
    }

    /**
     * 获取页面组件信息
     * @param id
     * @return
     */
    @GetMapping("/getPageComp/{id}")
    @ResponseBody
    public AjaxResult gePageComp(@PathVariable("id") Long id){

        // A flagged id is answered with a success result whose payload is a message, not a page
        // component.
        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("页面组件标识为空");
        }

        try {
            JSONObject pageComp = formPageCompService.getPageComp(id);
            return AjaxResult.success(pageComp);
        } catch (Exception e) {
            // Failures while loading are logged and returned as an error result.
            log.error("获取规则数据失败", e.getLocalizedMessage(), e);
            return AjaxResult.error("获取规则数据失败");
        }
    }

    /**
     * 保存页面组件配置
     * @param data
     * @return
     */
    @PostMapping("/savePageComp")
    @ResponseBody
    public AjaxResult savePageComp(@RequestBody String data){
        // Empty bodies are rejected before the save service is called.
        if(StringUtils.isEmpty(data)){
            return AjaxResult.error("数据为空，保存页面组件配置失败");
        }

        try {
            JSONObject jsonObject = formSavePageCompService.savePageComp(data);
            // getIntValue returns 0 for a missing key, so only an explicit status above zero, such
            // as 1, counts as saved; a null result throws and is caught below.
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("保存页面组件配置成功");
            }
        } catch (Exception e) {
            log.error("保存页面组件配置失败", e.getLocalizedMessage(), e);
        }

        // Shared fallback for a non-positive status and for caught exceptions.
        return AjaxResult.error("保存页面组件配置失败");
    }

    /**
     * 修改页面组件配置
     * @param data
     * @return
     */
    @PostMapping("/updatePageComp")
    @ResponseBody
    public AjaxResult updatePageComp(@RequestBody String data){
        if(StringUtils.isEmpty(data)){
            return AjaxResult.error("数据为空，修改页面组件配置失败");
        }

        try {
            // Updates go through the page component service, not the save service, and follow the
            // same status rule.
            JSONObject jsonObject = formPageCompService.updatePageComp(data);
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("修改页面组件配置成功");
            }
        } catch (Exception e) {
            log.error("修改页面组件配置失败", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("修改页面组件配置失败");
    }


    /**
     * 复制页面组件
     *
     * @param id
     * @param request
     * @return
     */
    @GetMapping("/copyPageComp/{id}")
    @ResponseBody
    public AjaxResult copyPageComp(@PathVariable("id") Long id, HttpServletRequest request){
        // The id is passed to the service with no prior check, and any failure there ends at the
        // error return.
        try {
            JSONObject jsonObject = formPageCompService.copyPageComp(id);
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("复制业务组件配置成功");
            }
        } catch (Exception e) {
            log.error("复制页面组件失败:{}{}", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("复制页面组件失败");
    }

    /**
     * 发布页面组件
     * @param id
     * @return
     */
    @GetMapping("/deployPageComp/{id}")
    @ResponseBody
    public AjaxResult deployPageComp(@PathVariable("id") Long id){
        // Same flagged-id rule as the read endpoint: the reply is a success result that carries a
        // message.
        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("页面组件标识为空");
        }

        try {
            JSONObject jsonObject = formPageCompService.deployPageComp(id);
            // Only a status above zero counts as published.
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("发布业务组件配置成功");
            }
        } catch (Exception e) {
            log.error("发布页面组件失败", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("发布页面组件失败");
    }

    /**
     * 删除页面组件
     * @param id
     * @return
     */
    @GetMapping("/deletePageComp/{id}")
    @ResponseBody
    public AjaxResult deletePageComp(@PathVariable("id") Long id){
        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("页面组件标识为空");
        }

        try {
            JSONObject jsonObject = formPageCompService.deletePageComp(id);
            // Deletion is judged by the same status rule; a missing or zero status gives the error
            // reply.
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("删除业务组件配置成功");
            }
        } catch (Exception e) {
            log.error("删除页面组件失败", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("删除页面组件失败");
    }

    /**
     * 获取页面组件类型
     * @return
     */
    @GetMapping("/getPageCompType")
    @ResponseBody
    public AjaxResult getPageCompType(){
        // The type list is returned as success without a try/catch, so service exceptions
        // propagate.
        return AjaxResult.success(formPageCompService.getPageCompType());
    }
}
