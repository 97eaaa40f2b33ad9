/*
 * Formats epoch-millisecond timestamps in dataJson.data as text with the pattern in format, in
 * place, for a single value or each array element as chosen by dataType; other dataType values
 * leave data alone.
 */
package com.cydavio.engine.form.processor.build.format;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.processor.build.BaseFormatProcessor;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class LongDateToStringProcessor extends BaseFormatProcessor {

    @Override
    public void build(String format, JSONObject dataJson) {
        // SimpleDateFormat renders in the JVM's default time zone, so the same millis can print
        // differently on servers set to other zones.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        switch (dataJson.getString("dataType")) {
            case "object":
                Long val = dataJson.getLong("data");
                // A missing single value stays null instead of being formatted.
                if (val != null) {
                    dataJson.put("data", dateFormat.format(new Date(val)));
                }
                break;
            case "array":
                JSONArray array = dataJson.getJSONArray("data");
                if (array != null && !array.isEmpty()) {
                    JSONArray valArray = new JSONArray();
                    int j = array.size();
                    for (int i = 0; i < j; i++) {
                        valArray.add(dateFormat.format(new Date(array.getLong(i))));
                    }
                    dataJson.put("data", valArray);
                }
                break;
            default:
                break;
        }
    }
}
