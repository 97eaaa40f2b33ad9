/*
 * Exposes one GET endpoint under /form/common that takes a dictionary type from the path and
 * returns the common service's dictionary data for that type, wrapped in a success AjaxResult.
 */
package com.cydavio.engine.form.controller;

import com.cydavio.common.annotation.Log;
import com.cydavio.common.core.controller.BaseController;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.engine.form.api.common.ICommonService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 表单公共服务
 */
@RestController
@RequestMapping("/form/common")
public class FormCommonController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FormCommonController.class);

    @Autowired
    private ICommonService commonService;

    /**
     * 字典服务调用
     * @param dicType
     * @return
     */
    @Log(title = "字典服务调用")
    @GetMapping("/getDictDataByType/{dicType}")
    @ResponseBody
    public AjaxResult getDictDataByType(@PathVariable("dicType") String dicType){
        // The path segment is passed to the service unchanged, and its result is always wrapped as
        // success; exceptions are not caught here.
        return AjaxResult.success(commonService.getDictDataByType(dicType));
    }
}
