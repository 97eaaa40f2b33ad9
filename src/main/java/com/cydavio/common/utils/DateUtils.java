/*
 * Formats a date as year-month-day text, building a new formatter on each call.
 */
package com.cydavio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * 日期格式化为yyyy-MM-dd
     */
    public static String dateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
