/*
 * Declares dictionary lookups by type, a sale unit name lookup, and an activity query returning
 * table data.
 */
package com.cydavio.system.api;

import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.page.TableDataInfo;

import java.util.Map;

/**
 * 字典服务
 **/
public interface DictService {
    //获取类型字典
    AjaxResult getDictDataByType(String dictType);

    //获取类型字典
    AjaxResult getValLabelMapByType(String dictType);

    /**
     * Returns a bare String, not an AjaxResult wrapper.
     */
    String getSaleUnitName(String saleUnitCode);
    /**
     * Filters arrive as a loose key-value map.
     */
    public TableDataInfo selectActivityAssembly(Map<String, Object> queryParam);
}
