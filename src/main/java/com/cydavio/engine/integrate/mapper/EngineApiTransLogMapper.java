package com.cydavio.engine.integrate.mapper;

/**
 * <Usage>
 * description: 报文转换日志mapper层
 * <\Usage>
 */
public interface EngineApiTransLogMapper{
}
