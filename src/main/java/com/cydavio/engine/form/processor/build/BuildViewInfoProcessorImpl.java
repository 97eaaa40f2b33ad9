/*
 * Spring-managed bean implementing the view-rendering contract, holding an injected
 * service-value-config service; class-level @Transactional wraps each public call in a transaction
 * that rolls back on any Exception, checked ones included.
 */
package com.cydavio.engine.form.processor.build;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.api.IServiceValueConfigService;
import com.cydavio.engine.form.processor.IBuildViewProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ClassName: BuildViewInfoProcessorImpl
 * Description: 关联视图
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class BuildViewInfoProcessorImpl implements IBuildViewProcessor {

    /**
     * Injected by type; with the default required setting, startup fails if no matching bean
     * exists.
     */
    @Autowired
    IServiceValueConfigService serviceValueConfigService;

    @Override
    public void build(JSONObject template, JSONObject viewInfo, JSONObject paramInfo) {
    }
}
