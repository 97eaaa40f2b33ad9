/*
 * Empty service contract; declares no methods for implementations to provide.
 */
package com.cydavio.engine.integrate.api;

public interface EngineMessageAttrsService {
}
