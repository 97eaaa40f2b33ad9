/*
 * Lets the application start when deployed as a WAR in an external servlet container.
 */
package com.cydavio.engine.form;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 * web容器中进行部署
 */
public class FormServletInitializer extends SpringBootServletInitializer
{
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application)
    {
        // FormApplication supplies the configuration to load.
        return application.sources(FormApplication.class);
    }
}
