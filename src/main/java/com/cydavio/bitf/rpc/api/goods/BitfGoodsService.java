package com.cydavio.bitf.rpc.api.goods;

/**
 * Both the request parameters and the product detail are passed as plain strings.
 */
public interface BitfGoodsService {

    /**
     * 获取产品详情
     * @param params 参数
     * @return 产品详情
     */
    String getGoodsKeyDetail(String params);

}
