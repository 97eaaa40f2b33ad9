/*
 * Stores the Spring application context in a static field when the container creates this
 * component, so that code outside Spring can look up beans by name.
 */
package com.cydavio.common.utils.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * spring工具类 方便在非spring管理环境中获取bean
 */
@Component
public class SpringUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        SpringUtils.applicationContext = context;
    }

    /**
     * 按名称获取对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) throws BeansException {
        // Before the context is set, the field is null and this throws NullPointerException; the
        // cast to T is unchecked, so a wrong type fails at the caller.
        return (T) applicationContext.getBean(name);
    }
}
