package com.cydavio.engine.form.api;

import com.cydavio.engine.form.domain.ServiceValueConfig;

import java.util.List;

/**
 * 服务取值配置Service接口
 */
public interface IServiceValueConfigService 
{
    /**
     * 查询服务取值配置
     * 
     * @param valueId 服务取值配置ID
     * @return 服务取值配置
     */
    public ServiceValueConfig selectServiceValueConfigById(Long valueId);

    /**
     * 查询服务取值配置列表
     * 
     * @param serviceValueConfig 服务取值配置
     * @return 服务取值配置集合
     */
    public List<ServiceValueConfig> selectServiceValueConfigList(ServiceValueConfig serviceValueConfig);

    /**
     * 新增服务取值配置
     * 
     * @param serviceValueConfig 服务取值配置
     * @return 结果
     */
    public int insertServiceValueConfig(ServiceValueConfig serviceValueConfig);

    /**
     * 修改服务取值配置
     * 
     * @param serviceValueConfig 服务取值配置
     * @return 结果
     */
    public int updateServiceValueConfig(ServiceValueConfig serviceValueConfig);

    /**
     * 批量删除服务取值配置
     * 
     * @param valueIds 需要删除的服务取值配置ID
     * @return 结果
     */
    public int deleteServiceValueConfigByIds(Long[] valueIds);

    /**
     * 删除服务取值配置信息
     * 
     * @param valueId 服务取值配置ID
     * @return 结果
     */
    public int deleteServiceValueConfigById(Long valueId);
}
