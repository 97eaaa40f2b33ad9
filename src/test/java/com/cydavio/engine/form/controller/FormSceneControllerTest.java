/*
 * Integration tests for the /form/scene endpoints: list, get, save, update, copy, deploy and
 * delete. The database is reloaded from form-seed.sql before each test method. Most writes are
 * checked through listScenes, whose filter matches only the seeded scene and any copy of it.
 */
package com.cydavio.engine.form.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
@Sql("classpath:sql/form-seed.sql")
class FormSceneControllerTest {

    @Autowired
    MockMvc mockMvc;

    /**
     * Sends the body as JSON.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * The filter combines a partial name with the service type and category codes, so only scenes
     * matching all three are returned.
     */
    private ResultActions listScenes() throws Exception {
        return postJson("/form/scene/listScenes", "{\"sceneName\":\"测试\",\"serviceTypeCode\":\"ST_TEST\",\"categoryCode\":\"C_TEST\"}");
    }

    @Test
    void listScenesShowsEachScenesOwnDate() throws Exception {
        listScenes()
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].sceneCode").value("S_TEST"))
                .andExpect(jsonPath("$.rows[0].gmtCreate").value("2026-01-05"));
    }

    @Test
    void getSceneAnswersSceneFields() throws Exception {
        mockMvc.perform(get("/form/scene/getScene/9001"))
                .andExpect(jsonPath("$.data.sceneId").value(9001))
                .andExpect(jsonPath("$.data.sceneName").value("测试场景"))
                .andExpect(jsonPath("$.data.sceneStatus").value("01"));
    }

    @Test
    void saveSceneInsertsNewScene() throws Exception {
        // A new scene starts with status "01".
        postJson("/form/scene/saveScene", "{\"sceneCode\":\"S_NEW\",\"sceneName\":\"新场景\",\"serviceTypeCode\":\"ST_NEW\","
                + "\"categoryCode\":\"C_NEW\",\"sceneLevel\":\"1\"}")
                .andExpect(jsonPath("$.msg").value("保存场景配置成功"));
        postJson("/form/scene/listScenes", "{\"serviceTypeCode\":\"ST_NEW\"}")
                .andExpect(jsonPath("$.rows[0].sceneCode").value("S_NEW"))
                .andExpect(jsonPath("$.rows[0].sceneStatus").value("01"));
    }

    @Test
    void updateSceneChangesSceneById() throws Exception {
        // Only some fields are sent, and sceneCode stays "S_TEST", so fields left out are not
        // cleared.
        postJson("/form/scene/updateScene", "{\"sceneId\":9001,\"sceneName\":\"测试场景二\",\"sceneLevel\":\"2\"}")
                .andExpect(jsonPath("$.msg").value("修改场景配置成功"));
        mockMvc.perform(get("/form/scene/getScene/9001"))
                .andExpect(jsonPath("$.data.sceneName").value("测试场景二"))
                .andExpect(jsonPath("$.data.sceneCode").value("S_TEST"))
                .andExpect(jsonPath("$.data.sceneLevel").value("2"));
    }

    @Test
    void copySceneInsertsCopy() throws Exception {
        // The copy keeps the same sceneCode, so the list shows S_TEST twice.
        mockMvc.perform(get("/form/scene/copyScene/9001")).andExpect(jsonPath("$.code").value(200));
        listScenes().andExpect(jsonPath("$.rows[*].sceneCode", contains("S_TEST", "S_TEST")));
    }

    @Test
    void deploySceneSetsStatus02() throws Exception {
        // Deploy sets status "02" on the existing row rather than creating a new one.
        mockMvc.perform(get("/form/scene/deployScene/9001")).andExpect(jsonPath("$.code").value(200));
        listScenes().andExpect(jsonPath("$.rows[0].sceneStatus").value("02"));
    }

    @Test
    void deleteSceneSetsStatus03() throws Exception {
        // Delete sets status "03", and the row can still be listed.
        mockMvc.perform(get("/form/scene/deleteScene/9001")).andExpect(jsonPath("$.msg").value("删除场景配置成功"));
        listScenes().andExpect(jsonPath("$.rows[0].sceneStatus").value("03"));
    }

    @Test
    void deployAndDeleteOfMissingSceneAnswerError() throws Exception {
        // Both calls answer 500 for an id with no scene.
        mockMvc.perform(get("/form/scene/deployScene/99999")).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(get("/form/scene/deleteScene/99999")).andExpect(jsonPath("$.code").value(500));
    }
}
