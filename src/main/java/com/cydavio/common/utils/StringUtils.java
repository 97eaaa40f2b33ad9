/*
 * Extends the commons-lang StringUtils with null-tolerant emptiness checks for objects,
 * collections and maps, and with a conversion from null to an empty string.
 */
package com.cydavio.common.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 字符串工具类
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * 判断一个对象是否为空（null或空串）
     */
    public static boolean isEmpty(Object object) {
        // Only null or the exact empty string counts as empty; a string of spaces does not.
        return object == null || "".equals(object);
    }

    /**
     * 判断一个Collection是否为空
     */
    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.isEmpty();
    }

    /**
     * 判断一个Collection是否非空
     */
    public static boolean isNotEmpty(Collection<?> coll) {
        return !isEmpty(coll);
    }

    /**
     * 判断一个Map是否非空
     */
    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /**
     * null转为空串，其余取toString
     */
    public static String killNull(Object object) {
        return object == null ? "" : object.toString();
    }
}
