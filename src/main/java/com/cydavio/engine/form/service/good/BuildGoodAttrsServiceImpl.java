/*
 * Builds a JSON map of one product's attributes from the remote goods service and caches it in
 * Redis for a day under GOOD_ATTRS_ plus the SKU. findAllGoodAttrs picks a path by goodsType, and
 * every path writes into one shared prodAttrs object. Single goods walk productCategroy, then
 * products, then productAttrs. Sale goods read keyAttrs and then walk each single item listed in
 * saleGoods. Other goods walk goodsCategroy, then goods, then goodsAttrs. Option attributes become
 * {defaultVal, dictData} via dealAttrs and other values are stored as plain strings;
 * getValueLabelMapByType reads that map back to turn option codes into labels.
 */
package com.cydavio.engine.form.service.good;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bitf.rpc.api.goods.BitfGoodsService;
import com.cydavio.common.core.redis.RedisCache;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IBuildGoodAttrsService;
import com.cydavio.engine.form.domain.FormAtomicComp;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 获取商品属性组件服务类
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class BuildGoodAttrsServiceImpl implements IBuildGoodAttrsService {

    private static final Logger log = LoggerFactory.getLogger(BuildGoodAttrsServiceImpl.class);

    /**
     * Without a goods service bean this field stays null; the call in getGoodInfo then throws
     * inside its try, and the error is logged.
     */
    @Autowired(required = false)
    private BitfGoodsService bitfGoodsService;

    @Autowired
    private RedisCache redisCache;

    /**
     * 根据商品Sku查询商品的所有属性
     *
     * @param goodsSku
     * @return
     */
    @Override
    public JSONObject findAllGoodAttrs(String goodsSku) {

        JSONObject goodsJsonData = new JSONObject();
        // An empty or null SKU skips both cache and service and yields an empty object.
        if(StringUtils.isNotEmpty(goodsSku)) {
            String redisKey = "GOOD_ATTRS_"+goodsSku;
            String goodsData = redisCache.getCacheObject(redisKey);

            if(StringUtils.isEmpty(goodsData)) {
                // On a failed lookup goodsInfo is an empty object, so goodsType is null and the
                // other-goods path runs; its missing goodsCategroy array makes the walk throw, so
                // the exception is logged and nothing is cached.
                JSONObject goodsInfo = getGoodInfo(goodsSku);
                try {
                    // 商品类型定义： single-单件商品、sale-配销商品
                    String goodsType = goodsInfo.getString("goodsType");
                    if ("single".equals(goodsType)) {
                        findSingleGoodAttr(goodsInfo, goodsJsonData);
                    } else if ("sale".equals(goodsType)) {
                        findSaleGoodAttr(goodsInfo, goodsJsonData);
                    } else {// 其他类型商品
                        findOtherGoodAttr(goodsInfo, goodsJsonData);
                    }
                    // This line is reached only when the chosen walk completes, so a failed build
                    // leaves the cache empty and a later call tries the service again.
                    redisCache.setCacheObject(redisKey, goodsJsonData.toJSONString(), 1, TimeUnit.DAYS);
                } catch (Exception e) {
                    log.error("获取商品属性信息失败：{}", e.getLocalizedMessage(), e);
                }
            }else{
                // A cache hit re-parses the stored string, so entries under "array" come back as
                // plain JSON objects, not FormAtomicComp instances.
                goodsJsonData = JSON.parseObject(goodsData);
            }
        }
        return goodsJsonData;
    }

    /**
     * 通过属性code查询里面枚举值的键值对
     * @param goodsSku
     * @param attrCode
     * @return
     */
    @Override
    public Map<String,String> getValueLabelMapByType(String goodsSku, String attrCode) {
        Map<String, String> map = new HashMap<>(16);
        try{
            JSONObject allGoodAttrs = findAllGoodAttrs(goodsSku);
            // Only option attributes hold a JSONObject here; a string value or a missing code
            // leaves the map empty. Example: {"color":{"dictData":[{"label":"Red","value":"R"}]}}
            // with attrCode color gives {R=Red}, and a repeated value keeps its last label.
            Object object = allGoodAttrs.get(attrCode);
            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject)object;
                JSONArray dictData = jsonObject.getJSONArray("dictData");
                if (StringUtils.isNotEmpty(dictData)) {
                    for(int i=0; i<dictData.size(); i++) {
                        JSONObject dictJson = dictData.getJSONObject(i);
                        map.put(dictJson.getString("value"), dictJson.getString("label"));
                    }
                }
            }
        }catch (Exception e) {
            log.error("商品下拉框属性 ValueToLabel 失败！{}", e.getLocalizedMessage(), e);
        }
        return map;
    }

    /**
     * 根据goodSku获取目录信息、分组信息、商品信息、商品模块、商品属性信息
     *
     * @param goodSku 商品唯一标识
     * @return
     */
    @Override
    public JSONObject getGoodInfo(String goodSku) {
        String goodStr = "";
        try {
            goodStr = bitfGoodsService.getGoodsKeyDetail(goodSku);
        } catch (Exception e) {
            log.error("goodSku:{},查询商品服务异常，异常信息：{}{}{}", goodSku, e.getLocalizedMessage(), e);
        }
        JSONObject jsonObject = JSONObject.parseObject(goodStr);
        JSONObject resultJson = new JSONObject();
        // A reply counts only if flag is true and data is non-empty; otherwise the caller gets an
        // empty JSONObject, not null.
        if (jsonObject != null && Boolean.TRUE.equals(jsonObject.getBoolean("flag"))) {
            // 调用商品返回报文信息解析
            JSONObject data = jsonObject.getJSONObject("data");
            if (StringUtils.isNotEmpty(data)) {
                resultJson = data;
            }
        }
        return resultJson;
    }

    /**
     * 属性值处理
     *
     * @param attrValues
     * @param attrCode
     * @param prodAttrs
     */
    public void dealAttrs(JSONArray attrValues, String attrCode, JSONObject prodAttrs, JSONObject productAttr) {
        // Each entry of attrValues maps valueName to label and valueCode to value, in list order.
        JSONArray dictData = new JSONArray();
        // 属性值
        for (int n = 0; n < attrValues.size(); n++) {
            JSONObject attrValue = attrValues.getJSONObject(n);
            JSONObject attrEnum = new JSONObject();
            attrEnum.put("label", attrValue.getString("valueName"));
            attrEnum.put("value", attrValue.getString("valueCode"));
            dictData.add(attrEnum);
        }

        // Only the first option entry for a code is kept here: later goods with the same code
        // neither merge options nor change defaultVal. The plain put calls in the find methods
        // still overwrite whatever is stored.
        boolean containsKey = prodAttrs.containsKey(attrCode);
        if (!containsKey) {
            // 属性尚未记录时写入默认值及枚举值
            JSONObject attrsData = new JSONObject();
            // defaultVal is the raw attrValCodes string of the attribute object passed in, which
            // is keyAttr for sale goods.
            attrsData.put("defaultVal", productAttr.getString("attrValCodes"));
            attrsData.put("dictData", dictData);
            prodAttrs.put(attrCode, attrsData);
        }
    }

    /**
     * 查询单件商品属性信息
     *
     * @param goodsInfo
     * @param prodAttrs
     */
    private void findSingleGoodAttr(JSONObject goodsInfo, JSONObject prodAttrs) {
        // productCategroy and each products array must be present; a missing one throws and aborts
        // the whole build in findAllGoodAttrs.
        JSONArray productCategroy = goodsInfo.getJSONArray("productCategroy");
        JSONArray array = new JSONArray();
        // productCategroy
        for (int i = 0; i < productCategroy.size(); i++) {
            JSONObject prod = productCategroy.getJSONObject(i);
            JSONArray products = prod.getJSONArray("products");
            // products
            for (int j = 0; j < products.size(); j++) {

                JSONObject product = products.getJSONObject(j);
                JSONArray productAttrs = product.getJSONArray("productAttrs");
                //  productAttrs
                if (StringUtils.isNotEmpty(productAttrs)) {
                    for (int m = 0; m < productAttrs.size(); m++) {
                        // One component is built per attribute whatever its type, and the
                        // components are collected in array and added to prodAttrs at the end.
                        FormAtomicComp atomicComp = new FormAtomicComp();
                        JSONObject productAttr = productAttrs.getJSONObject(m);
                        // 属性值
                        JSONArray attrValues = productAttr.getJSONArray("attrValues");
                        // 属性值code
                        String attrValCodes = productAttr.getString("attrValCodes");
                        // 属性code
                        String attrCode = productAttr.getString("attrCode");
                        // 属性名
                        String attrName = productAttr.getString("attrName");
                        // 属性值类型
                        String valueType = productAttr.getString("valueType");

                        // 属性值处理
                         if ("OPTIONS".equals(valueType) && StringUtils.isNotEmpty(attrValues)) {
                            dealAttrs(attrValues, attrCode, prodAttrs, productAttr);
                            atomicComp.setPropType("select");
                        } else if ("INPUT".equals(valueType) && StringUtils.isNotEmpty(attrValCodes)) {
                            prodAttrs.put(attrCode, attrValCodes);
                            atomicComp.setPropType(valueType);
                        } else {
                            atomicComp.setPropType(valueType);
                            prodAttrs.put(attrCode, attrValCodes);
                        }

                        atomicComp.setPropCode(attrCode);
                        atomicComp.setPropName(attrName);
                        atomicComp.setPropSource("good");
                        atomicComp.setPropStatus("01");
                        atomicComp.setGmtCreate(new Date());
                        array.add(atomicComp);

                    }
                }
            }
        }
        // 配销商品下多个单件商品的属性累加到同一结果
        ((JSONArray) prodAttrs.computeIfAbsent("array", key -> new JSONArray())).addAll(array);
    }

    /**
     * 配销商品属性查询
     *
     * @param goodsInfo
     * @param prodAttrs
     */
    private void findSaleGoodAttr(JSONObject goodsInfo, JSONObject prodAttrs) {
        // 查询关键属性信息（配销属性信息 keyAttrs）
        JSONArray keyAttrs = goodsInfo.getJSONArray("keyAttrs");

        // 属性
        for (int i = 0; i < keyAttrs.size(); i++) {
            JSONObject keyAttr = keyAttrs.getJSONObject(i);
            // 属性值
            JSONArray attrValues = keyAttr.getJSONArray("attrValues");
            // 属性code
            String attrCode = keyAttr.getString("attrCode");
            // 属性值类型
            String valueType = keyAttr.getString("valueType");
            // 没有valueType但有属性值时按下拉框类型处理
            if (StringUtils.isEmpty(valueType) && StringUtils.isNotEmpty(attrValues)) {
                valueType = "OPTIONS";
            }

            // 处理下拉框和输入框类型
            if ("OPTIONS".equals(valueType) && StringUtils.isNotEmpty(attrValues)) {
                dealAttrs(attrValues, attrCode, prodAttrs, keyAttr);
            } else if ("INPUT".equals(valueType) && StringUtils.isNotEmpty(attrValues)) {
                // For an INPUT key attribute only the first element of attrValues is kept, as a
                // string.
                String value = attrValues.getString(0);
                prodAttrs.put(attrCode, value);
            }
        }

        // 查询单件商品
        JSONArray saleGoods = goodsInfo.getJSONArray("saleGoods");
        // keyAttrs are written before the single goods, so their option entries win in dealAttrs,
        // while plain values from single goods can still replace them.
        for (int i = 0; i < saleGoods.size(); i++) {
            JSONObject goodObj = saleGoods.getJSONObject(i);
            String goodSku = goodObj.getString("goodsSku");

            // 根据goodSku获取商品信息
            JSONObject goodInfo = getGoodInfo(goodSku);
            // Each listed item costs one more service call; items that are not single, or whose
            // lookup fails and so has no goodsType, are skipped.
            if ("single".equals(goodInfo.getString("goodsType"))) {// 单件商品
                findSingleGoodAttr(goodInfo, prodAttrs);
            }
        }
    }

    /**
     * 其他商品属性查询
     *
     * @param goodsInfo
     * @param prodAttrs
     */
    private void findOtherGoodAttr(JSONObject goodsInfo, JSONObject prodAttrs) {

        // Unlike the single-goods path, this one builds no components and leaves no "array" entry.
        JSONArray goodsCategroy = goodsInfo.getJSONArray("goodsCategroy");
        // goodsCategroy
        for (int i = 0; i < goodsCategroy.size(); i++) {
            JSONObject goodCate = goodsCategroy.getJSONObject(i);
            JSONArray goods = goodCate.getJSONArray("goods");
            // goods
            for (int j = 0; j < goods.size(); j++) {

                JSONObject good = goods.getJSONObject(j);
                // goodsAttrs
                JSONArray goodsAttrs = good.getJSONArray("goodsAttrs");
                if (StringUtils.isNotEmpty(goodsAttrs) && !goodsAttrs.isEmpty()) {
                    for (int m = 0; m < goodsAttrs.size(); m++) {
                        JSONObject productAttr = goodsAttrs.getJSONObject(m);
                        // 属性值
                        JSONArray attrValues = productAttr.getJSONArray("attrValues");
                        // 属性值code
                        String attrValCodes = productAttr.getString("attrValCodes");
                        // 属性code
                        String attrCode = productAttr.getString("attrCode");
                        // 属性值类型
                        String valueType = productAttr.getString("valueType");

                        if ("OPTIONS".equals(valueType) && StringUtils.isNotEmpty(attrValues)) {
                            dealAttrs(attrValues, attrCode, prodAttrs, productAttr);
                        } else if ("INPUT".equals(valueType) && StringUtils.isNotEmpty(attrValCodes)) {
                            prodAttrs.put(attrCode, attrValCodes);
                        }
                    }
                }
            }
        }
    }
}
