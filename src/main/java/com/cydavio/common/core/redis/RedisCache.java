/*
 * Spring component that reads and writes string values in Redis through StringRedisTemplate,
 * turning other objects into fastjson JSON text on write.
 */
package com.cydavio.common.core.redis;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * redis 缓存工具类
 */
@Component
public class RedisCache {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 获得缓存的文本
     */
    public String getCacheObject(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    /**
     * 缓存对象，字符串原样保存，其他对象保存为JSON文本
     */
    public void setCacheObject(String key, Object value, Integer timeout, TimeUnit timeUnit) {
        // Strings are stored as they are, so they are not wrapped in JSON quotes; any other value,
        // for example a map, is stored as JSON text and comes back from getCacheObject as that
        // text.
        String text = value instanceof String ? (String) value : JSON.toJSONString(value);
        stringRedisTemplate.opsForValue().set(key, text, timeout, timeUnit);
    }
}
