/*
 * Replaces dictionary values in dataJson.data with their labels, using the value-to-label map the
 * dict service returns for the type named in format. A single value or each array element is
 * looked up, and when the service code is not 200, data is left untouched.
 */
package com.cydavio.engine.form.processor.build.format;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.engine.form.processor.build.BaseFormatProcessor;
import com.cydavio.sys.system.service.impl.DictServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DictValueToLabelProcessor extends BaseFormatProcessor {

    @Autowired
    private DictServiceImpl dictService;

    @Override
    public void build(String format, JSONObject dataJson) {
        AjaxResult result = dictService.getValLabelMapByType(format);
        // The code goes through toString and parseInt, so an Integer 200 and a string "200" both
        // pass; a missing code throws.
        if (Integer.parseInt(result.get("code").toString()) == 200) {
            JSONObject dictJson = (JSONObject) result.get("data");
            switch (dataJson.getString("dataType")) {
                case "object":
                    String val = dataJson.getString("data");
                    // A value with no map entry becomes null; with map {"1":"Male"}, data "1"
                    // becomes "Male" and "9" becomes null.
                    dataJson.put("data", dictJson.getString(val));
                    break;
                case "array":
                    JSONArray array = dataJson.getJSONArray("data");
                    if (array != null && !array.isEmpty()) {
                        JSONArray valArray = new JSONArray();
                        int j = array.size();
                        for (int i = 0; i < j; i++) {
                            valArray.add(dictJson.getString(array.getString(i)));
                        }
                        dataJson.put("data", valArray);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
