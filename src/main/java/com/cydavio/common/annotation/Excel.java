package com.cydavio.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出Excel的字段说明
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {
    /** 导出到Excel中的名字 */
    String name() default "";

    /** 读取内容转表达式 (如: 0=男,1=女) */
    String readConverterExp() default "";

    /** 列宽 */
    int width() default 16;

    /** 日期格式 */
    String dateFormat() default "";
}
