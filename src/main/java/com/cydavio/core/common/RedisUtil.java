/*
 * Spring component wrapping StringRedisTemplate for string get, set with expiry, key lookup by
 * prefix and bulk delete. Call getRedisKeys and then deleteRedis to clear every key under a
 * prefix.
 */
package com.cydavio.core.common;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * redis 操作工具类
 */
@Component
public class RedisUtil {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 读取缓存
     */
    public String getRedis(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    /**
     * 写入缓存
     */
    public void setRedis(String key, String value, long timeout, TimeUnit timeUnit) {
        stringRedisTemplate.opsForValue().set(key, value, timeout, timeUnit);
    }

    /**
     * 按前缀获取缓存键
     */
    public Set<String> getRedisKeys(String prefix) {
        // The prefix is used as a KEYS pattern, so glob characters such as * or ? inside it also
        // match.
        return stringRedisTemplate.keys(prefix + "*");
    }

    /**
     * 批量删除缓存
     */
    public void deleteRedis(Set<String> keys) {
        stringRedisTemplate.delete(keys);
    }
}
