/*
 * Declares the create, read, update and delete calls for ServiceValueConfig records, with a list
 * query driven by a ServiceValueConfig argument and deletes by one Long id or an array.
 */
package com.cydavio.engine.form.mapper;

import com.cydavio.engine.form.domain.ServiceValueConfig;

import java.util.List;

/**
 * 组件服务返回值配置Mapper接口
 */
public interface ServiceValueConfigMapper {
    ServiceValueConfig selectServiceValueConfigById(Long id);

    List<ServiceValueConfig> selectServiceValueConfigList(ServiceValueConfig serviceValueConfig);

    int insertServiceValueConfig(ServiceValueConfig serviceValueConfig);

    int updateServiceValueConfig(ServiceValueConfig serviceValueConfig);

    int deleteServiceValueConfigById(Long id);

    /**
     * Takes Long ids, the same key type as the single-record delete.
     */
    int deleteServiceValueConfigByIds(Long[] ids);
}
