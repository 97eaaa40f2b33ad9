package com.cydavio.engine.form.api.common;

import com.alibaba.fastjson.JSONArray;

public interface ICommonService {
    /**
     * Returns the dictionary entries of the given type as a JSON array.
     */
    JSONArray getDictDataByType(String type);
    /**
     * 根据字典类型和字典键值查询字典数据信息
     *
     * @param dictType  字典类型
     * @param dictValue 字典键值
     * @return 字典标签
     */
    String getDictDataByTypeAndValue(String dictType, String dictValue);

}
