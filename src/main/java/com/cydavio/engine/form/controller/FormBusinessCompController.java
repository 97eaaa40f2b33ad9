/*
 * Exposes REST endpoints under /form/business for listing, reading, creating, updating, copying,
 * publishing and deleting business components, and for listing their types. Each handler passes
 * the raw request text or path id straight to one of three injected services and wraps the JSON
 * result in AjaxResult or TableDataInfo. Creation goes through the save service, updates through
 * the update service, and every other operation through the general business component service.
 * The write endpoints share one rule: the service returns a JSONObject whose integer "status" must
 * be above zero. A missing status, a non-positive one or a thrown exception is logged where caught
 * and falls through to a single error response.
 */
package com.cydavio.engine.form.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.controller.BaseController;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.busi.IFormBusinessCompService;
import com.cydavio.engine.form.api.busi.IFormSaveBusinessCompService;
import com.cydavio.engine.form.api.busi.IFormUpdateBusinessCompService;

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
 * 业务组件管理
 */
@RestController
@RequestMapping("/form/business")
public class FormBusinessCompController extends BaseController {
    /**
     * Shared by the handlers to log caught exceptions before they are turned into error results.
     */
    private static final Logger log = LoggerFactory.getLogger(FormBusinessCompController.class);

    /**
     * Handles listing, reading, copying, publishing, deleting and type lookup; saving and updating
     * use the two services below instead.
     */
    @Autowired
    IFormBusinessCompService formBusinessCompService;

    @Autowired
    IFormSaveBusinessCompService formSaveBusinessCompService;

    @Autowired
    IFormUpdateBusinessCompService formUpdateBusinessCompService;


    /**
     * 查询业务组件列表
     * @param data
     * @param request
     * @return
     */
    @PostMapping("/list")
    @ResponseBody
    public AjaxResult list(@RequestBody String data, HttpServletRequest request) {
        try {
            // The request body is forwarded unparsed as a string, so its format is whatever the
            // service expects, and the returned array is sent back as it is.
            JSONArray array = formBusinessCompService.list(data);
            return AjaxResult.success(array);
        } catch (Exception e) {
            // Any failure in the service, including input it cannot read, is logged and turned
            // into an error result instead of reaching the framework.
            log.error("获取业务组件数据失败", e.getLocalizedMessage(), e);
            return AjaxResult.error("获业务组件数据失败");
        }
    }

    /**
     * 查询业务组件列表
     */
    @PostMapping("/listBusinessComps")
    @ResponseBody
    public TableDataInfo listBusinessComps(@RequestBody String data, HttpServletRequest request) {
        // Paging is started through the base controller before the query runs, and the list is
        // later wrapped by getDataTable from the same base class. Unlike the AjaxResult endpoints,
        // this handler has no try/catch, so service exceptions leave the method.
        startPage();
        JSONArray array = formBusinessCompService.listBusinessComps(data);
        // The JSONArray is serialized to text and parsed back as List<JSONObject>, which gives the
        // typed list that getDataTable takes.
        List<JSONObject> list = JSONArray.parseArray(array.toJSONString(),JSONObject.class);
        return getDataTable(list);
    }

    /**
     * 新增业务组件初始化数据
     * @param data
     * @return
     */
    @GetMapping("/initConfig/{id}")
    @ResponseBody
    public AjaxResult initConfig(@RequestBody(required = false) String data){
        try {
            // The result is a new empty JSONObject every time; neither the optional body nor the
            // {id} path segment, which is not bound to any parameter, affects it.
            JSONObject ruleConfig = new JSONObject();
            return AjaxResult.success(ruleConfig);
        } catch (Exception e) {
            log.error("获取规则数据失败", e.getLocalizedMessage(), e);
            return AjaxResult.error("获取规则数据失败");
        }
    }

    /**
     * 获取业务组件信息
     * @param id
     * @return
     */
    @GetMapping("/getBusinessComp/{id}")
    @ResponseBody
    public AjaxResult getBusinessComp(@PathVariable("id") Long id){

        // When this check flags the id, the reply is a success result whose payload is a message
        // string, not a component object, so clients must tell the two apart by payload type.
        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("业务组件标识为空");
        }

        try {
            JSONObject businessComp = formBusinessCompService.getBusinessComp(id);
            return AjaxResult.success(businessComp);
        } catch (Exception e) {
            log.error("获取规则数据失败", e.getLocalizedMessage(), e);
            return AjaxResult.error("获取规则数据失败");
        }
    }


    /**
     * 保存业务组件配置
     * @param data
     * @return
     */
    @PostMapping("/saveBusinessComp")
    @ResponseBody
    public AjaxResult saveBusinessComp(@RequestBody String data){
        // Empty bodies are rejected with an error before the save service is called.
        if(StringUtils.isEmpty(data)){
            return AjaxResult.error("数据为空，保存业务组件配置失败");
        }

        try {
            JSONObject jsonObject = formSaveBusinessCompService.saveBusinessComp(data);
            // fastjson's getIntValue yields 0 when the key is absent, so {"status":1} succeeds
            // while {"status":0} or {} falls through; a null result throws here and lands in the
            // catch.
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("保存业务组件配置成功");
            }
        } catch (Exception e) {
            // The exception is logged and swallowed so that control reaches the common error
            // return below.
            log.error("保存业务组件配置失败", e.getLocalizedMessage(), e);
        }

        // Reached both for a non-positive status and for any caught exception, so the client
        // cannot tell the two apart.
        return AjaxResult.error("保存业务组件配置失败");
    }

    /**
     * 修改业务组件配置
     * @param data
     * @return
     */
    @PostMapping("/updateBusinessComp")
    @ResponseBody
    public AjaxResult updateBusinessComp(@RequestBody String data){
        if(StringUtils.isEmpty(data)){
            return AjaxResult.error("数据为空，修改业务组件配置失败");
        }

        try {
            // Updates use the dedicated update service, and its result follows the same status
            // rule as saving.
            JSONObject jsonObject = formUpdateBusinessCompService.updateBusinessComp(data);
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("修改业务组件配置成功");
            }
        } catch (Exception e) {
            log.error("修改业务组件配置失败", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("修改业务组件配置失败");
    }

    /**
     * 复制业务组件
     *
     * @param id
     * @param request
     * @return
     */
    @GetMapping("/copyBusinessComp/{id}")
    @ResponseBody
    public AjaxResult copyBusinessComp(@PathVariable("id") Long id, HttpServletRequest request){
        // Unlike deploy and delete, no id check runs first; the id goes straight to the service,
        // and any failure ends at the error return below.
        try {
            JSONObject jsonObject = formBusinessCompService.copyBusinessComp(id);
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("修改业务组件配置成功");
            }
        } catch (Exception e) {
            log.error("复制业务组件失败:{}{}", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("复制业务组件失败',lcProcessId:'0'");
    }


    /**
     * 发布业务组件
     * @param id
     * @return
     */
    @GetMapping("/deployBusinessComp/{id}")
    @ResponseBody
    public AjaxResult deployBusinessComp(@PathVariable("id") Long id){
        // Same id check as the read endpoint: a flagged id yields a success result that carries a
        // message.
        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("业务组件标识为空");
        }

        try {
            // Publishing counts as done only when the returned status is above zero.
            JSONObject jsonObject = formBusinessCompService.deployBusinessComp(id);
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("发布业务组件配置成功");
            }
        } catch (Exception e) {
            log.error("发布业务组件失败", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("发布业务组件失败");
    }

    /**
     * 删除业务组件
     * @param id
     * @return
     */
    @GetMapping("/deleteBusinessComp/{id}")
    @ResponseBody
    public AjaxResult deleteBusinessComp(@PathVariable("id") Long id){
        if(StringUtils.isEmpty(id)){
            return AjaxResult.success("业务组件标识为空");
        }

        try {
            // Deletion is judged by the same status rule; a zero status, a missing status or an
            // exception all produce the error reply.
            JSONObject jsonObject = formBusinessCompService.deleteBusinessComp(id);
            int resultStatus = jsonObject.getIntValue("status");
            if(resultStatus  > 0 ){
                return AjaxResult.success("删除业务组件配置成功");
            }
        } catch (Exception e) {
            log.error("删除业务组件失败", e.getLocalizedMessage(), e);
        }

        return AjaxResult.error("删除业务组件失败");
    }

    /**
     * 获取业务组件类型
     * @return
     */
    @GetMapping("/getBusinessCompType")
    @ResponseBody
    public AjaxResult getBusinessCompType(){
        // There is no try/catch here: the service's type list is wrapped as success directly, and
        // exceptions propagate out of the handler.
        return AjaxResult.success(formBusinessCompService.getBusinessCompType());
    }


}
