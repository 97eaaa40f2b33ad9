/*
 * REST endpoints under /engine/api that pass URL query parameters straight to EngineApiService and
 * wrap its JSON result in a success AjaxResult.
 */
package com.cydavio.engine.integrate.controller;

import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.engine.integrate.api.EngineApiService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/engine/api")
public class EngineApiController {

    @Autowired
    EngineApiService engineApiService;

    @GetMapping("/structure")
    public AjaxResult getStructure(String url){

        // url is not checked here; a missing parameter reaches the service as null.
        return AjaxResult.success(engineApiService.getStructure(url));
    }


    @GetMapping("/trans/structure")
    public AjaxResult getTransStructure(String sourceUrl,String convertUrl){

        // Both URLs are forwarded without any check.
        return AjaxResult.success(engineApiService.getTransStructure(sourceUrl,convertUrl));
    }

}
