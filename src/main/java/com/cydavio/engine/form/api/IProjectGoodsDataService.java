/*
 * Declares a product search by code, returning its info as JSON.
 */
package com.cydavio.engine.form.api;

import com.alibaba.fastjson.JSONObject;

public interface IProjectGoodsDataService {
    JSONObject productSearchInfo(String productCode);

}
