/*
 * Integration test for the dictionary lookup endpoint, run against form-seed.sql. It checks the
 * label/value pairs returned for a known type, and that an unknown type still succeeds.
 */
package com.cydavio.engine.form.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
@Sql("classpath:sql/form-seed.sql")
class FormCommonControllerTest {

    @Autowired
    MockMvc mockMvc;

    @Test
    void dictDataByTypeGivesLabelValuePairs() throws Exception {
        // t_sex has two entries. The second pairs the label "女" with the value "2".
        mockMvc.perform(get("/form/common/getDictDataByType/t_sex"))
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[1].label").value("女"))
                .andExpect(jsonPath("$.data[1].value").value("2"));
        // An unknown type answers code 200 with no data field at all, rather than an error.
        mockMvc.perform(get("/form/common/getDictDataByType/no_such_type"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").doesNotExist());
    }
}
