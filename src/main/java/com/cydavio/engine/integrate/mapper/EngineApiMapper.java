/*
 * MyBatis mapper for API records, with a lookup bound to the url parameter, a list query taking an
 * EngineApi as its parameter, and a single insert.
 */
package com.cydavio.engine.integrate.mapper;

import com.cydavio.engine.integrate.domain.EngineApi;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface EngineApiMapper {
    EngineApi selectEngineApiByUrl(@Param("url") String url);

    List<EngineApi> selectEngineApiList(EngineApi engineApi);

    int insertEngineApi(EngineApi api);
}
