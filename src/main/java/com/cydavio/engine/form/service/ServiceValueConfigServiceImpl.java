/*
 * Passes create, read, update and delete calls for ServiceValueConfig records straight to
 * ServiceValueConfigMapper. Its Javadoc text matches ServiceConfigServiceImpl's, but it works on
 * ServiceValueConfig entities through a separate mapper and is registered as
 * serviceValueConfigService. Nothing is cached, validated or wrapped in a transaction here, so
 * results, nulls and exceptions are the mapper's.
 */
package com.cydavio.engine.form.service;

import com.cydavio.engine.form.api.IServiceValueConfigService;
import com.cydavio.engine.form.domain.ServiceValueConfig;
import com.cydavio.engine.form.mapper.ServiceValueConfigMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 3方系统服务配置（元数据）Service业务层处理
 *
 */
@Service("serviceValueConfigService")
public class ServiceValueConfigServiceImpl implements IServiceValueConfigService {
    /**
     * Field-injected mapper and the class's only state, so the class works only when Spring
     * creates it.
     */
    @Autowired
    private ServiceValueConfigMapper serviceValueConfigMapper;

    /**
     * 查询3方系统服务配置（元数据）
     *
     * @param id 3方系统服务配置（元数据）ID
     * @return 3方系统服务配置（元数据）
     */
    @Override
    public ServiceValueConfig selectServiceValueConfigById(Long id) {
        return serviceValueConfigMapper.selectServiceValueConfigById(id);
    }

    /**
     * 查询3方系统服务配置（元数据）列表
     *
     * @param serviceValueConfig 3方系统服务配置（元数据）
     * @return 3方系统服务配置（元数据）
     */
    @Override
    public List<ServiceValueConfig> selectServiceValueConfigList(ServiceValueConfig serviceValueConfig) {
        return serviceValueConfigMapper.selectServiceValueConfigList(serviceValueConfig);
    }

    /**
     * 新增3方系统服务配置（元数据）
     *
     * @param serviceValueConfig 3方系统服务配置（元数据）
     * @return 结果
     */
    @Override
    public int insertServiceValueConfig(ServiceValueConfig serviceValueConfig) {
        return serviceValueConfigMapper.insertServiceValueConfig(serviceValueConfig);
    }

    /**
     * 修改3方系统服务配置（元数据）
     *
     * @param serviceValueConfig 3方系统服务配置（元数据）
     * @return 结果
     */
    @Override
    public int updateServiceValueConfig(ServiceValueConfig serviceValueConfig) {
        // Hands the whole object to the mapper; the int returned is whatever the mapper reports
        // for the update.
        return serviceValueConfigMapper.updateServiceValueConfig(serviceValueConfig);
    }

    /**
     * 批量删除3方系统服务配置（元数据）
     *
     * @param ids 需要删除的3方系统服务配置（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteServiceValueConfigByIds(Long[] ids) {
        // Batch delete takes Long ids, unlike the string form in FormOperationViewServiceImpl, and
        // passes the array on in a single mapper call.
        return serviceValueConfigMapper.deleteServiceValueConfigByIds(ids);
    }

    /**
     * 删除3方系统服务配置（元数据）信息
     *
     * @param id 3方系统服务配置（元数据）ID
     * @return 结果
     */
    @Override
    public int deleteServiceValueConfigById(Long id) {
        return serviceValueConfigMapper.deleteServiceValueConfigById(id);
    }
}
