/*
 * Integration test of message conversion. It stores the shared fixture from
 * EngineMessageControllerTest through /engine/message/trans, then converts a fixed sample JSON
 * from a chosen source url to /test/convert. The clean script runs first, so the only mapping
 * available is the one this test posts.
 */
package com.cydavio.engine.integrate.controller;

import com.cydavio.engine.form.FormApplication;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest(classes = FormApplication.class)
@AutoConfigureMockMvc
@Sql("classpath:sql/integrate-clean.sql")
class EngineMessageTransControllerTest {

    @Autowired
    MockMvc mockMvc;

    /**
     * Only the source url varies. The convert url and the sample {"name":"a","addr":{"city":"x"}}
     * are fixed, with the sample sent as an escaped string field.
     */
    private ResultActions convert(String sourceUrl) throws Exception {
        return mockMvc.perform(get("/engineMessageTrans/getEngineMessageTrans").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sourceUrl\":\"" + sourceUrl + "\",\"convertUrl\":\"/test/convert\","
                        + "\"json\":\"{\\\"name\\\":\\\"a\\\",\\\"addr\\\":{\\\"city\\\":\\\"x\\\"}}\"}"));
    }

    @Test
    void convertsMessageThroughStoredMapping() throws Exception {
        // No expectation on this post; the conversions below fail if the fixture was not stored.
        mockMvc.perform(post("/engine/message/trans").contentType(MediaType.APPLICATION_JSON)
                .content(EngineMessageControllerTest.sourceConvertTrans()));
        // name maps to userName and addr.city to address.cityName, giving "a" and "x".
        convert("/test/source")
                .andExpect(jsonPath("$.data.userName").value("a"))
                .andExpect(jsonPath("$.data.address.cityName").value("x"));
        // A source url with no stored message gives the incorrect-url message instead of data.
        convert("/test/unknown").andExpect(jsonPath("$.msg").value("url不正确"));
    }
}
