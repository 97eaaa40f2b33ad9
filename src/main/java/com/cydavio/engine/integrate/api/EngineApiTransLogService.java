package com.cydavio.engine.integrate.api;

/***
 * EngineApiTrans相关日志
 */
public interface EngineApiTransLogService {
}
