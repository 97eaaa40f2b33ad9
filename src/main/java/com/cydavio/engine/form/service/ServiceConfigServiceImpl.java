/*
 * Forwards create, read, update and delete of ServiceConfig records to ServiceConfigMapper with no
 * added logic, so every return value and exception comes straight from the mapper. It is
 * registered under the bean name serviceConfigService and declares no transaction of its own.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IServiceConfigService;
import com.cydavio.engine.form.domain.ServiceConfig;
import com.cydavio.engine.form.mapper.ServiceConfigMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 3方系统服务配置（元数据）Service业务层处理
 *
 */
@Service("serviceConfigService")
public class ServiceConfigServiceImpl implements IServiceConfigService {
    /**
     * Injected by Spring into the field; it is the only state the class holds.
     */
    @Autowired
    private ServiceConfigMapper serviceConfigMapper;

    /**
     * 查询3方系统服务配置（元数据）
     *
     * @param id 3方系统服务配置（元数据）ID
     * @return 3方系统服务配置（元数据）
     */
    @Override
    public ServiceConfig selectServiceConfigById(Long id) {
        return serviceConfigMapper.selectServiceConfigById(id);
    }

    /**
     * 查询3方系统服务配置（元数据）列表
     *
     * @param serviceConfig 3方系统服务配置（元数据）
     * @return 3方系统服务配置（元数据）
     */
    @Override
    public List<ServiceConfig> selectServiceConfigList(ServiceConfig serviceConfig) {
        return serviceConfigMapper.selectServiceConfigList(serviceConfig);
    }

    /**
     * 新增3方系统服务配置（元数据）
     *
     * @param serviceConfig 3方系统服务配置（元数据）
     * @return 结果
     */
    @Override
    public int insertServiceConfig(ServiceConfig serviceConfig) {
        return serviceConfigMapper.insertServiceConfig(serviceConfig);
    }

    /**
     * 修改3方系统服务配置（元数据）
     *
     * @param serviceConfig 3方系统服务配置（元数据）
     * @return 结果
     */
    @Override
    public int updateServiceConfig(ServiceConfig serviceConfig) {
        // The whole object goes to the mapper, and the mapper decides which fields are written and
        // what count comes back.
        return serviceConfigMapper.updateServiceConfig(serviceConfig);
    }

    /**
     * 批量删除3方系统服务配置（元数据）
     *
     * @param ids 需要删除的3方系统服务配置（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteServiceConfigByIds(Long[] ids) {
        // The full Long array reaches the mapper in one call, with no check here for null or empty
        // input; the returned int is the mapper's.
        return serviceConfigMapper.deleteServiceConfigByIds(ids);
    }

    /**
     * 删除3方系统服务配置（元数据）信息
     *
     * @param id 3方系统服务配置（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteServiceConfigById(Long id) {
        return serviceConfigMapper.deleteServiceConfigById(id);
    }
}
