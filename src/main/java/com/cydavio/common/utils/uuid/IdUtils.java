/*
 * Produces a random UUID as 32 hex characters by removing its hyphens.
 */
package com.cydavio.common.utils.uuid;

import java.util.UUID;

/**
 * ID生成器工具类
 */
public class IdUtils {

    /**
     * 简化的UUID，去掉了横线
     */
    public static String simpleUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
