/*
 * Loads the system dictionary entries of the given type, turns each into a JSON object with
 * dictCode, parentCode, label and value, passes the list to DicUtil.dealTreeInfo keyed by dictCode
 * and parentCode, and writes the result to dataJson.dictData. An empty type or a non-200 service
 * code leaves an empty array there.
 */
package com.cydavio.engine.form.processor.build.format;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.domain.entity.SysDictData;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.common.DicUtil;
import com.cydavio.engine.form.processor.build.BaseFormatProcessor;
import com.cydavio.sys.system.service.impl.DictServiceImpl;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemDictDataProcessor extends BaseFormatProcessor {

    private static final String DICT_CODE = "dictCode";
    private static final String PARENT_CODE = "parentCode";
    private static final String DICT_LABEL = "dictLabel";
    private static final String DICT_VALUE = "dictValue";

    @Autowired
    private DictServiceImpl dictService;

    @Override
    public void build(String dictType, JSONObject dataJson) {
        // Built before any lookup, so dictData is present after build even when nothing loads.
        JSONArray dictDataArray = new JSONArray();
        if (StringUtils.isNotEmpty(dictType)) {
            AjaxResult dictResult = dictService.getDictDataByType(dictType);
            // Objects.equals matches only an Integer 200 here; a string "200" or a Long 200 would
            // not pass.
            if (Objects.equals(dictResult.get("code"), 200)) {
                List<SysDictData> array = (List<SysDictData>) dictResult.get("data");
                for (int i = 0; i < array.size(); i++) {
                    SysDictData dict = array.get(i);
                    JSONObject dictData = new JSONObject();
                    dictData.put(DICT_CODE, dict.getDictCode());
                    dictData.put(PARENT_CODE, dict.getParentCode());
                    dictData.put("label", dict.getDictLabel());
                    dictData.put("value", dict.getDictValue());
                    dictDataArray.add(dictData);
                }
                // The result of dealTreeInfo replaces the flat list before it is written.
                dictDataArray = DicUtil.dealTreeInfo(dictDataArray, DICT_CODE, PARENT_CODE);
            }
        }
        dataJson.put("dictData", dictDataArray);
    }
}
