/*
 * Spring Boot integration tests for the /form/business endpoints, which store modules together
 * with their props and parent-child relations. The database is reloaded from form-seed.sql before
 * each test method. Saves, copies and updates are checked by listing by name, reading the
 * generated moduleId from the response with JsonPath, and then fetching that module's schema. The
 * failure cases check the answer code, and the update failure also checks that nothing was partly
 * written.
 */
package com.cydavio.engine.form.controller;

import com.jayway.jsonpath.JsonPath;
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
class FormBusinessCompControllerTest {

    @Autowired
    MockMvc mockMvc;

    /**
     * Posts the body as JSON. postJson is used because the static post builder is imported under
     * that name.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * The name goes into the body unescaped, so it must not contain quotes.
     */
    private ResultActions listByName(String name) throws Exception {
        return postJson("/form/business/listBusinessComps", "{\"businessCompName\":\"" + name + "\"}");
    }

    @Test
    void listShowsModulesWithPropsAndChildModules() throws Exception {
        // Seven modules are listed. The container's schema nests the childInfo module, which in
        // turn holds the userName prop, so nested modules are expanded recursively.
        postJson("/form/business/list", "{}")
                .andExpect(jsonPath("$.data", hasSize(7)))
                .andExpect(jsonPath("$.data[?(@.name=='baseInfo')].schema.properties.area.title", contains("地区")))
                .andExpect(jsonPath("$.data[?(@.name=='container')].schema.properties.childInfo.properties.userName.title",
                        contains("姓名")));
    }

    @Test
    void listBusinessCompsFiltersByTemplateAndName() throws Exception {
        // The rows come back in the order given. pageComps joins template names, and "模块" matches
        // partially.
        postJson("/form/business/listBusinessComps", "{\"pageComps\":\"9001\",\"businessCompName\":\"模块\"}")
                .andExpect(jsonPath("$.rows[*].moduleCode", contains("provinceHidden", "provinceShown", "container", "childInfo")))
                .andExpect(jsonPath("$.rows[0].pageComps").value("测试视图"))
                .andExpect(jsonPath("$.rows[0].gmtCreate").value("2026-01-03"));
    }

    @Test
    void getBusinessCompAnswersModuleSchema() throws Exception {
        // The prop's propSource comes back as the label "自定义", not as a stored code.
        mockMvc.perform(get("/form/business/getBusinessComp/9001"))
                .andExpect(jsonPath("$.data.name").value("baseInfo"))
                .andExpect(jsonPath("$.data.schema.properties.sex.propSource").value("自定义"));
    }

    @Test
    void getBusinessCompTypeListsModules() throws Exception {
        mockMvc.perform(get("/form/business/getBusinessCompType"))
                .andExpect(jsonPath("$.data", hasSize(7)))
                .andExpect(jsonPath("$.data[0].label").value("基本信息"));
    }

    @Test
    void initConfigAnswersEmptyConfig() throws Exception {
        // The answer is 200 with empty data.
        mockMvc.perform(get("/form/business/initConfig/9001"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    void saveBusinessCompStoresModulePropsAndRels() throws Exception {
        // Each top-level key under properties becomes a module. Children marked compType "prop"
        // become props related to that module, and their "ui:widget" is the widget.
        postJson("/form/business/saveBusinessComp", "{\"properties\":{\"contact\":{\"title\":\"联系方式\",\"properties\":{"
                + "\"phone\":{\"compType\":\"prop\",\"title\":\"电话\",\"ui:widget\":\"input\"}}}}}")
                .andExpect(jsonPath("$.msg").value("保存业务组件配置成功"));
        String list = listByName("联系方式")
                .andExpect(jsonPath("$.rows[0].moduleStatus").value("01"))
                .andReturn().getResponse().getContentAsString();
        // The generated id is only known after saving, so it is read from the list response. It is
        // read as Integer because JSON numbers parse to Integer.
        Integer id = JsonPath.read(list, "$.rows[0].moduleId");
        mockMvc.perform(get("/form/business/getBusinessComp/" + id))
                .andExpect(jsonPath("$.data.schema.properties.phone.title").value("电话"));
    }

    @Test
    void saveBusinessCompReportsMalformedOrUnsavedPayloadAsFailure() throws Exception {
        // properties as a string instead of an object, and a moduleId that does not exist, both
        // answer code 500 instead of a silent success.
        postJson("/form/business/saveBusinessComp", "{\"properties\":\"x\"}").andExpect(jsonPath("$.code").value(500));
        postJson("/form/business/saveBusinessComp", "{\"properties\":{\"ghost\":{\"moduleId\":\"99999\",\"title\":\"幽灵\",\"properties\":{}}}}")
                .andExpect(jsonPath("$.code").value(500));
    }

    @Test
    void saveBusinessCompRelatesPropsAfterANestedModuleToTheOuterModule() throws Exception {
        // The nested module "detail" comes before "email" in the payload. The test checks that
        // email still attaches to contact and not to detail.
        postJson("/form/business/saveBusinessComp", "{\"properties\":{\"contact\":{\"title\":\"联系方式\",\"properties\":{"
                + "\"detail\":{\"title\":\"明细\",\"properties\":{\"memo\":{\"compType\":\"prop\",\"title\":\"备注\"}}},"
                + "\"email\":{\"compType\":\"prop\",\"title\":\"邮箱\"}}}}}")
                .andExpect(jsonPath("$.code").value(200));
        Integer id = JsonPath.read(listByName("联系方式").andReturn().getResponse().getContentAsString(), "$.rows[0].moduleId");
        mockMvc.perform(get("/form/business/getBusinessComp/" + id))
                .andExpect(jsonPath("$.data.schema.properties.email.title").value("邮箱"));
    }

    @Test
    void updateBusinessCompFailureAnswersErrorAndKeepsNoPartialWrite() throws Exception {
        // The non-numeric propId "x" makes the prop update fail. The module's text is still "基本信息"
        // afterwards, so the module rename in the same call was not kept.
        postJson("/form/business/updateBusinessComp", "{\"properties\":{\"baseInfo\":{\"moduleId\":\"9001\",\"title\":\"基本资料\","
                + "\"properties\":{\"userName\":{\"compType\":\"prop\",\"propId\":\"x\",\"title\":\"客户\"}}}}}")
                .andExpect(jsonPath("$.msg").value("修改业务组件配置失败"));
        mockMvc.perform(get("/form/business/getBusinessComp/9001")).andExpect(jsonPath("$.data.text").value("基本信息"));
    }

    @Test
    void updateBusinessCompUpdatesModuleAndItsProp() throws Exception {
        // Only userName is sent. area keeps its title, so props left out of the payload stay
        // related to the module.
        postJson("/form/business/updateBusinessComp", "{\"properties\":{\"baseInfo\":{\"moduleId\":\"9001\",\"title\":\"基本资料\","
                + "\"properties\":{\"userName\":{\"compType\":\"prop\",\"propId\":\"9001\",\"title\":\"客户姓名\",\"ui:widget\":\"input\"}}}}}")
                .andExpect(jsonPath("$.msg").value("修改业务组件配置成功"));
        mockMvc.perform(get("/form/business/getBusinessComp/9001"))
                .andExpect(jsonPath("$.data.text").value("基本资料"))
                .andExpect(jsonPath("$.data.schema.properties.userName.title").value("客户姓名"))
                .andExpect(jsonPath("$.data.schema.properties.area.title").value("地区"));
    }

    @Test
    void copyBusinessCompInsertsModuleWithItsProps() throws Exception {
        // After the copy, two rows share the name. The copy is at index 1 with status "01", and
        // its schema still carries the sex prop.
        mockMvc.perform(get("/form/business/copyBusinessComp/9001")).andExpect(jsonPath("$.code").value(200));
        String list = listByName("基本信息")
                .andExpect(jsonPath("$.rows", hasSize(2)))
                .andExpect(jsonPath("$.rows[1].moduleStatus").value("01"))
                .andReturn().getResponse().getContentAsString();
        Integer id = JsonPath.read(list, "$.rows[1].moduleId");
        mockMvc.perform(get("/form/business/getBusinessComp/" + id))
                .andExpect(jsonPath("$.data.schema.properties.sex.title").value("性别"));
    }

    @Test
    void deployBusinessCompSetsStatus02() throws Exception {
        mockMvc.perform(get("/form/business/deployBusinessComp/9001")).andExpect(jsonPath("$.msg").value("发布业务组件配置成功"));
        listByName("基本信息").andExpect(jsonPath("$.rows[0].moduleStatus").value("02"));
    }

    @Test
    void deleteBusinessCompSetsStatus03() throws Exception {
        mockMvc.perform(get("/form/business/deleteBusinessComp/9001")).andExpect(jsonPath("$.msg").value("删除业务组件配置成功"));
        listByName("基本信息").andExpect(jsonPath("$.rows[0].moduleStatus").value("03"));
    }

    @Test
    void deployAndDeleteOfMissingModuleAnswerError() throws Exception {
        // Both deploy and delete answer 500 for an id with no row.
        mockMvc.perform(get("/form/business/deployBusinessComp/99999")).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(get("/form/business/deleteBusinessComp/99999")).andExpect(jsonPath("$.code").value(500));
    }
}
