/*
 * Looks up dictionary entries for one dict_type by running a SQL string through SqlMapper. The
 * lookup can return every entry as label/value pairs or return the label of one value. Both public
 * methods build the same query with the type passed through escapeSqlLiteral, then turn the result
 * rows into JSON and walk them. Each returns null when no rows come back or when turning a row
 * into a result fails, and logs the error in the second case.
 */
package com.cydavio.engine.form.service.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.common.ICommonService;
import com.cydavio.engine.form.mapper.SqlMapper;
import com.cydavio.sys.system.service.impl.DictServiceImpl;

import java.util.LinkedHashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 常用公共服务接口
 *
 */
@Service
public class CommonServiceImpl implements ICommonService {

    private static final Logger log = LoggerFactory.getLogger(CommonServiceImpl.class);

    @Autowired
    DictServiceImpl dictService;

    @Autowired
    SqlMapper sqlMapper;

    @Override
    public JSONArray getDictDataByType(String dicType) {
        // A null type is concatenated as the text null, so the query looks for a dict_type
        // literally equal to 'null'.
        String sql = "select * from sys_dict_data where dict_type = '" + escapeSqlLiteral(dicType) + "'";
        // The query runs before the try block, so database errors reach the caller; only
        // conversion errors are caught below.
        List<LinkedHashMap<String, Object>> select = sqlMapper.select(sql);
        JSONArray dicArray = new JSONArray();

        try {
            if (StringUtils.isNotEmpty(select)) {
                // Rows are round-tripped through a JSON string so each row map can be read as a
                // JSONObject by column name.
                JSONArray array = JSONArray.parseArray(JSONObject.toJSONString(select));
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    JSONObject dicObj = new JSONObject();
                    dicObj.put("label", jsonObject.getString("dict_label"));
                    dicObj.put("value", jsonObject.getString("dict_value"));
                    dicArray.add(dicObj);
                }
            } else {
                // Callers get null instead of an empty array when the type has no rows.
                return null;
            }
            return dicArray;
        } catch (Exception e) {
            log.error("获取字典服务失败:{}{}", e.getLocalizedMessage(), e);
            return null;
        }
    }

    @Override
    public String getDictDataByTypeAndValue(String dicType, String dicValue) {
        String sql = "select * from sys_dict_data where dict_type = '" + escapeSqlLiteral(dicType) + "'";
        List<LinkedHashMap<String, Object>> select = sqlMapper.select(sql);

        try {
            if (StringUtils.isNotEmpty(select)) {

                JSONArray array = JSONArray.parseArray(JSONObject.toJSONString(select));
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // The first row whose dict_value equals dicValue wins, and a null dicValue
                    // never matches; a row without dict_value throws here, and the catch turns
                    // that into null.
                    if (jsonObject.getString("dict_value").equals(dicValue)) {
                        return jsonObject.getString("dict_label");
                    }
                }
                return null;
            } else {
                return null;
            }
        } catch (Exception e) {
            log.error("获取字典服务失败:{}{}", e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * 转义拼接进SQL字符串字面量的值，防止SQL注入
     */
    private static String escapeSqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        // Doubles each backslash and each single quote, e.g. O'Neil\x becomes O''Neil\\x.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
