/*
 * Rewrites date strings in dataJson.data from one pattern to another, in place, for a single value
 * or an array as chosen by dataType. Both patterns arrive in format joined by '&', and any failure
 * leaves data as it was.
 */
package com.cydavio.engine.form.processor.build.format;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.processor.build.BaseFormatProcessor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.springframework.stereotype.Component;

@Component
public class DateToStringProcessor extends BaseFormatProcessor {

    @Override
    public void build(String format, JSONObject dataJson) {
        // date[0] is the input pattern and date[1] the output, e.g. "yyyyMMdd&yyyy-MM-dd"; a
        // format with no '&' makes date[1] throw, which the catch absorbs.
        String[] date = format.split("&");
        DateFormat df = new SimpleDateFormat(date[0]);
        try {
            switch (dataJson.getString("dataType")) {
                case "object":
                    String val = dataJson.getString("data");
                    dataJson.put("data", (new SimpleDateFormat(date[1])).format(df.parse(val)));
                    break;
                case "array":
                    JSONArray array = dataJson.getJSONArray("data");
                    if (array != null && !array.isEmpty()) {
                        JSONArray valArray = new JSONArray();
                        int j = array.size();
                        for (int i = 0; i < j; i++) {
                            valArray.add((new SimpleDateFormat(date[1])).format(df.parse(array.getString(i))));
                        }
                        // The new array replaces data only after every element has parsed, so one
                        // bad element keeps the whole original array.
                        dataJson.put("data", valArray);
                    }
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            // 转换失败时保留原数据
        }
    }
}
