/*
 * Spring service bean implementing EngineMessageTransAttrsService, adding no members of its own.
 */
package com.cydavio.engine.integrate.service;

import com.cydavio.engine.integrate.api.EngineMessageTransAttrsService;

import org.springframework.stereotype.Service;

@Service
public class EngineMessageTransAttrsServiceImpl implements EngineMessageTransAttrsService {

}
