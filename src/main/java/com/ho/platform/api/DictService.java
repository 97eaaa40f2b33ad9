/*
 * Declares two lookups that each take a dictionary type and return a String.
 */
package com.ho.platform.api;

public interface DictService {
    /**
     * 加载字典数据
     */
    public String getDictDataByType(String dictType);


    /**
     * 按字典类型获取值与标签的映射
     */
    public String getValLabelMapByType(String dictType);
}
