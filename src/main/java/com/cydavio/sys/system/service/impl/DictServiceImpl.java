/*
 * Reads the dictionary rows of one type from sys_dict_data with JdbcTemplate and returns them in
 * success responses, either as a list of rows or as a JSON map from value to label. Both public
 * methods share the same query.
 */
package com.cydavio.sys.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.domain.entity.SysDictData;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 字典 业务层处理
 */
@Service
public class DictServiceImpl {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * 根据字典类型查询字典数据
     */
    public AjaxResult getDictDataByType(String dictType) {
        return AjaxResult.success(selectDictDataByType(dictType));
    }

    /**
     * 根据字典类型获取键值与标签的映射
     */
    public AjaxResult getValLabelMapByType(String dictType) {
        JSONObject valLabelMap = new JSONObject();
        // A repeated dictValue overwrites the earlier label, so with rows ordered by dict_code the
        // highest code wins. An unknown type gives an empty map.
        for (SysDictData dictData : selectDictDataByType(dictType)) {
            valLabelMap.put(dictData.getDictValue(), dictData.getDictLabel());
        }
        return AjaxResult.success(valLabelMap);
    }

    private List<SysDictData> selectDictDataByType(String dictType) {
        // dictType is bound as a parameter, and rows come back in dict_code order;
        // BeanPropertyRowMapper fills SysDictData by matching column names to its properties.
        return jdbcTemplate.query("select dict_code, parent_code, dict_label, dict_value from sys_dict_data"
                + " where dict_type = ? order by dict_code", new BeanPropertyRowMapper<>(SysDictData.class), dictType);
    }
}
