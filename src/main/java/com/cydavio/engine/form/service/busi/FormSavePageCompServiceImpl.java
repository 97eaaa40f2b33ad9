/*
 * Saves a page component from a JSON string by passing the whole parsed object to the template
 * save service. That service writes the template, then its modules and props, sharing one response
 * object and one status counter. The status of the last write is copied into the response, which
 * also carries the template id. Exceptions are logged and rethrown, so the transaction rolls back.
 */
package com.cydavio.engine.form.service.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.api.busi.IFormSavePageCompService;
import com.cydavio.engine.form.api.busi.IFormSaveTemplateService;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("formSavePageCompService")
@Transactional(rollbackFor = Exception.class)
public class FormSavePageCompServiceImpl implements IFormSavePageCompService {

    private static final Logger log = LoggerFactory.getLogger(FormSavePageCompServiceImpl.class);

    @Autowired
    private IFormSaveTemplateService formSaveTemplateService;

    @Override
    public JSONObject savePageComp(String data) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = JSONObject.parseObject(data);
        AtomicInteger status = new AtomicInteger(1);
        json.put("status", status.get());
        try {
            // 保存Template
            formSaveTemplateService.saveTemplate(jsonObject,json,status);
            json.put("status", status.get());
            if (status.get() >= 0) {
                return json;
            }
        }catch (Exception e){
            log.error("保存页面组件数据失败",e.getLocalizedMessage(),e);
            throw e;
        }
        return json;
    }

}
