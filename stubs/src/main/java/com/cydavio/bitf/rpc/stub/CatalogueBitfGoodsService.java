package com.cydavio.bitf.rpc.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bitf.rpc.api.goods.BitfGoodsService;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;

/**
 * 替身（stand-in）：远程商品服务 BitfGoodsService 在此无法调用，
 * 本类按 bitf.goods.catalogue 指定的商品目录 JSON 文件（商品数组，按 goodsSku 查找）提供商品详情。
 */
@Service
public class CatalogueBitfGoodsService implements BitfGoodsService {

    @Value("${bitf.goods.catalogue}")
    private Resource catalogue;

    /**
     * 获取产品详情
     * @param goodsSku 商品sku
     * @return {"flag":true,"data":商品} 或 {"flag":false,"msg":...}
     */
    @Override
    public String getGoodsKeyDetail(String goodsSku) {
        JSONObject result = new JSONObject();
        JSONObject goods = findGoods(goodsSku);
        result.put("flag", goods != null);
        if (goods != null) {
            result.put("data", goods);
        } else {
            result.put("msg", "商品不存在：" + goodsSku);
        }
        return result.toJSONString();
    }

    private JSONObject findGoods(String goodsSku) {
        try (InputStream in = catalogue.getInputStream()) {
            JSONArray goodsList = JSON.parseArray(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
            for (int i = 0; i < goodsList.size(); i++) {
                JSONObject goods = goodsList.getJSONObject(i);
                if (goods.getString("goodsSku").equals(goodsSku)) {
                    return goods;
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
