package com.cydavio.engine.integrate.controller;

import com.cydavio.engine.form.FormApplication;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest(classes = FormApplication.class)
@AutoConfigureMockMvc
class EngineMessageControllerTest {

    @Autowired
    MockMvc mockMvc;

    @Test
    void analysisGivesOneTypedAttrPerKey() throws Exception {
        mockMvc.perform(get("/engine/message/attrs/json/analysis").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"name\":\"a\",\"age\":3,\"addr\":{\"city\":\"x\"},\"tags\":[{\"k\":\"v\"}]}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data", hasSize(4)))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='name')].messageAttrsType", contains("string")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='age')].messageAttrsType", contains("ineteger")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='addr')].messageAttrsType", contains("object")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='addr')].children[0].messageAttrsCode", contains("city")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='tags')].messageAttrsType", contains("list")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='tags')].children[0].messageAttrsCode", contains("k")));
    }
}
