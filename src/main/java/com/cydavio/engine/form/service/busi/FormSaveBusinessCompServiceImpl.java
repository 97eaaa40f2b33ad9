/*
 * Saves a business component sent as a JSON string. The top-level "properties" object goes to the
 * module save service, which writes modules and their props. Every step shares one response object
 * and one status counter, and the counter holds the row count of the latest write in the chain. A
 * positive final count returns the response with its initial status 1; otherwise the final count
 * is copied in. Exceptions are logged and rethrown, so the class-level transaction rolls back.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.busi.IFormSaveBusinessCompService;
import com.cydavio.engine.form.api.busi.IFormSaveModuleService;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSaveBusinessCompService")
@Transactional(rollbackFor = Exception.class)
public class FormSaveBusinessCompServiceImpl implements IFormSaveBusinessCompService {

    private static final Logger log = LoggerFactory.getLogger(FormSaveBusinessCompServiceImpl.class);

    @Autowired
    private IFormSaveModuleService formSaveModuleService;

    @Override
    public JSONObject saveBusinessComp(String data) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = JSONObject.parseObject(data);
        // Because the counter starts at 1, a request whose properties object fails
        // StringUtils.isNotEmpty returns status 1 without any write.
        AtomicInteger status = new AtomicInteger(1);
        json.put("status", status.get());
        try {
            JSONObject moduleProperties = jsonObject.getJSONObject("properties");
            if (StringUtils.isNotEmpty(moduleProperties)) {
                // 保存Module
                formSaveModuleService.saveModule(moduleProperties,json,status);
            } else {
                return json;
            }
            if (status.get() > 0) {
                return json;
            }
        } catch (Exception e) {
            log.error("保存业务组件数据失败",e.getLocalizedMessage(),e);
            throw e;
        }
        json.put("status", status.get());
        return json;
    }

}
