/*
 * Turns all of a module's props into a single multipleTable element. Each visible prop becomes a
 * column, and its resolved value becomes either a per-row array or one value repeated on every
 * row. The row count is the array size of the last selection-type prop if there is one, otherwise
 * the longest array. The method replaces componentJson's elements with this one element, and
 * per-element handling is unsupported.
 */
package com.cydavio.engine.form.processor.build.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.api.IFormFactorExpressionService;
import com.cydavio.engine.form.api.IFormPropConfigService;
import com.cydavio.engine.form.domain.FormModulePropRel;
import com.cydavio.engine.form.domain.FormPropConfig;
import com.cydavio.engine.form.processor.build.BaseModuleProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 表格列表数据
 */
@Component
public class TableListModuleProcessor extends BaseModuleProcessor {

    @Autowired
    IFormPropConfigService formPropConfigService;

    @Autowired
    IFormFactorExpressionService factorExpressionService;

    /**
     * 只要是数组且不为空，数组列处理固定为table_列表,数组高度为列表显示长度
     * @param componentJson
     * @param moduleElements
     * @param paramJson
     */
    @Override
    protected void dealModuleElements(JSONObject componentJson, List<FormModulePropRel> moduleElements, JSONObject paramJson) {

        // Stays 0 when no prop resolves to a non-null array, which produces columns with no rows.
        int tableDataSize = 0 ; //table大小
        boolean hasSelection = false; //是否有多选按钮 selection
        JSONObject valJson = new JSONObject();
        // Maps prop code to its dataType, and drives which props appear in every row and how each
        // is filled.
        Map<String, String> labelMap = new HashMap<>(16);
        JSONArray colDataArray = new JSONArray();
        for (FormModulePropRel moduleElement : moduleElements) {
            String elementFactors = moduleElement.getFactors();
            Long id = moduleElement.getId();
            // A hidden prop adds neither a column nor row data.
            if (!factorExpressionService.isShowCurrentElement(elementFactors, paramJson, id, "prop")) {
                continue;
            }
            JSONObject colElementJson = new JSONObject();
            FormPropConfig element = formPropConfigService.selectFormPropConfigById(moduleElement.getPropId());
            if (element == null) {
                continue;
            }
            //组装元素值
            JSONObject dataJson = new JSONObject();
            super.getElementValue(dataJson,element,paramJson); //自定义的获取参数

            String jsonType = dataJson.getString("dataType"); //array,object,string
            // Recorded whatever the type; a prop that is neither array nor object gets "" in every
            // row.
            labelMap.put(element.getPropCode(),jsonType);
            //数据跨数组合并
            if (StringUtils.equals("array", jsonType)) {
                JSONArray array = dataJson.getJSONArray("data");
                if (array != null) { //整体数组高度取element为selection或无selection、无需返回数组
                    // A selection array sets the size outright and later non-selection arrays are
                    // ignored. For example, sizes 5 (text), 3 (selection), 7 (text) give 0→5, then
                    // 3, then 3 is kept.
                    if (StringUtils.equals(element.getHtmlType(), "selection")) { //选择器的
                        hasSelection = true;
                        tableDataSize = array.size();
                    } else if (!hasSelection) {
                        tableDataSize = Math.max(tableDataSize, array.size());
                    }
                }
                valJson.put(element.getPropCode(),array);
            } else if (StringUtils.equals("object", jsonType)) {
                // Object values are stored as their JSON string.
                valJson.put(element.getPropCode(),dataJson.getString("data"));
            }
            //colData
            colElementJson.put("type", element.getHtmlType());
            colElementJson.put("value", element.getPropCode());
            colElementJson.put("label", element.getPropName());
            colDataArray.add(colElementJson);
        }
        //合并行数据
        JSONArray rowDataArray = new JSONArray();
        for (int k = 0; k < tableDataSize; k++) {
            JSONObject rowData = new JSONObject();
            for (String key : labelMap.keySet()) {
                if (StringUtils.equals("array", labelMap.get(key))) {
                    JSONArray array = valJson.getJSONArray(key);
                    if (array == null) {
                        rowData.put(key, "");
                        continue;
                    }
                    // Shorter arrays are padded: with size 3, an array of 2 gives "" in row index
                    // 2.
                    if (k > array.size() - 1) {
                        rowData.put(key,"");
                        continue;
                    }
                    // Elements beyond tableDataSize are never read, so longer arrays are
                    // truncated.
                    rowData.put(key, array.get(k));
                } else if (StringUtils.equals("object", labelMap.get(key))) {
                    // The same object string repeats on every row.
                    rowData.put(key, valJson.getString(key));
                } else {
                    rowData.put(key, "");
                }
            }
            rowDataArray.add(rowData);
        }

        JSONObject elementJson = new JSONObject();
        elementJson.put("colData",colDataArray); //制定列展示数据
        elementJson.put("elType","multipleTable"); //table
        elementJson.put("tableData",rowDataArray); //列表数据

        JSONArray elementArray = new JSONArray();
        elementArray.add(elementJson);
        // Overwrites any elements already present on the component.
        componentJson.put("elements",elementArray);

    }

    @Override
    protected void dealModuleElement(JSONArray elementArray, FormModulePropRel moduleElement, JSONObject paramJson) {
        //该模块不单独处理组件
        throw new UnsupportedOperationException();
    }

}
