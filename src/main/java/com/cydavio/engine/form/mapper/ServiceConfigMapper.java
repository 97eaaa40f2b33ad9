/*
 * Declares the create, read, update and delete calls for ServiceConfig records; the list query
 * takes a ServiceConfig as its argument, and deletes take one Long id or an array of them.
 */
package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.ServiceConfig;

import java.util.List;

/**
 * 表单组件元数据请求Mapper接口
 */
public interface ServiceConfigMapper {
    ServiceConfig selectServiceConfigById(Long id);

    List<ServiceConfig> selectServiceConfigList(ServiceConfig serviceConfig);

    int insertServiceConfig(ServiceConfig serviceConfig);

    int updateServiceConfig(ServiceConfig serviceConfig);

    int deleteServiceConfigById(Long id);

    int deleteServiceConfigByIds(Long[] ids);
}
