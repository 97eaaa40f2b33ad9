/*
 * Starts the Spring Boot application, scanning components under com.cydavio and registering
 * MyBatis mappers from the form and integrate mapper packages.
 */
package com.cydavio.engine.form;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 表单引擎启动程序
 */
@SpringBootApplication(scanBasePackages = "com.cydavio")
@MapperScan({"com.cydavio.engine.form.mapper", "com.cydavio.engine.integrate.mapper"})
public class FormApplication {
    public static void main(String[] args) {
        SpringApplication.run(FormApplication.class, args);
    }
}
