package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.ServiceConfig;

import java.util.List;

/**
 * 服务配置Service接口
 */
public interface IServiceConfigService 
{
    /**
     * 查询服务配置
     * 
     * @param id 服务配置ID
     * @return 服务配置
     */
    public ServiceConfig selectServiceConfigById(Long id);

    /**
     * 查询服务配置列表
     * 
     * @param serviceConfig 服务配置
     * @return 服务配置集合
     */
    public List<ServiceConfig> selectServiceConfigList(ServiceConfig serviceConfig);

    /**
     * 新增服务配置
     * 
     * @param serviceConfig 服务配置
     * @return 结果
     */
    public int insertServiceConfig(ServiceConfig serviceConfig);

    /**
     * 修改服务配置
     * 
     * @param serviceConfig 服务配置
     * @return 结果
     */
    public int updateServiceConfig(ServiceConfig serviceConfig);

    /**
     * 批量删除服务配置
     * 
     * @param ids 需要删除的服务配置ID
     * @return 结果
     */
    public int deleteServiceConfigByIds(Long[] ids);

    /**
     * 删除服务配置信息
     * 
     * @param id 服务配置ID
     * @return 结果
     */
    public int deleteServiceConfigById(Long id);
}
