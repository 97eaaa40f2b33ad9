/*
 * Spring Boot integration tests for the /form/page endpoints, which manage templates made of
 * modules and props. The database is reloaded from form-seed.sql before each test method. Saves,
 * copies and updates are verified by listing by name, reading templateId from the response with
 * JsonPath, and fetching the template schema through getPageComp. Deploy and delete are checked
 * through the templateStatus that the list shows.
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
class FormPageCompControllerTest {

    @Autowired
    MockMvc mockMvc;

    private ResultActions postJson(String url, String body) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * The name goes into the JSON body unescaped.
     */
    private ResultActions listByName(String name) throws Exception {
        return postJson("/form/page/listPageComps", "{\"pageCompName\":\"" + name + "\"}");
    }

    @Test
    void listPageCompsFiltersBySceneCodesAndShowsSceneNames() throws Exception {
        // Scene codes filter the templates, and each row names its scenes. A service type with no
        // scenes gives zero rows.
        postJson("/form/page/listPageComps", "{\"serviceTypeCode\":\"ST_TEST\",\"categoryCode\":\"C_TEST\"}")
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].templateCode").value("T_TEST_VIEW"))
                .andExpect(jsonPath("$.rows[0].sceneNames").value("测试场景"));
        // With a service type no scene uses, no template matches.
        postJson("/form/page/listPageComps", "{\"serviceTypeCode\":\"OTHER\"}").andExpect(jsonPath("$.rows", hasSize(0)));
    }

    @Test
    void getPageCompAnswersTopLevelBusinessComps() throws Exception {
        // The schema's properties form an array of the top-level modules in order, not an object
        // keyed by code.
        mockMvc.perform(get("/form/page/getPageComp/9001"))
                .andExpect(jsonPath("$.data.name").value("T_TEST_VIEW"))
                .andExpect(jsonPath("$.data.schema.properties[*].title",
                        contains("基本信息", "省份隐藏模块", "省份显示模块", "容器模块", "商品列表")));
    }

    @Test
    void getPageCompTypeListsTemplates() throws Exception {
        // The labels list the seeded templates in this order.
        mockMvc.perform(get("/form/page/getPageCompType"))
                .andExpect(jsonPath("$.data[*].label", contains("测试视图", "商品视图")));
    }

    @Test
    void savePageCompStoresTemplateModulesPropsAndRels() throws Exception {
        // title becomes the template name. Each key under properties becomes a module, and entries
        // with compType "prop" become its props.
        postJson("/form/page/savePageComp", "{\"title\":\"开户页面\",\"properties\":{\"account\":{\"title\":\"账户信息\","
                + "\"properties\":{\"accountNo\":{\"compType\":\"prop\",\"title\":\"账号\",\"ui:widget\":\"input\"}}}}}")
                .andExpect(jsonPath("$.msg").value("保存页面组件配置成功"));
        String list = listByName("开户页面")
                .andExpect(jsonPath("$.rows[0].templateStatus").value("01"))
                .andReturn().getResponse().getContentAsString();
        Integer id = JsonPath.read(list, "$.rows[0].templateId");
        mockMvc.perform(get("/form/page/getPageComp/" + id))
                .andExpect(jsonPath("$.data.schema.properties[0].title").value("账户信息"))
                .andExpect(jsonPath("$.data.schema.properties[0].properties.accountNo.title").value("账号"));
    }

    @Test
    void savePageCompReportsUnsavedOrBadTemplateAsFailure() throws Exception {
        // A templateId with no row and a templateId that is not a number both answer code 500.
        postJson("/form/page/savePageComp", "{\"templateId\":\"99999\",\"title\":\"无此页面\"}").andExpect(jsonPath("$.code").value(500));
        postJson("/form/page/savePageComp", "{\"templateId\":\"abc\",\"title\":\"无此页面\"}").andExpect(jsonPath("$.code").value(500));
    }

    @Test
    void updatePageCompRenamesTemplateAndAddsModule() throws Exception {
        // The rename changes the text. The new module is added after the existing "商品属性" module,
        // which stays.
        postJson("/form/page/updatePageComp", "{\"templateId\":\"9002\",\"title\":\"商品页面\",\"properties\":{\"remarkInfo\":"
                + "{\"title\":\"备注信息\",\"properties\":{\"memo\":{\"compType\":\"prop\",\"title\":\"备注\",\"ui:widget\":\"textarea\"}}}}}")
                .andExpect(jsonPath("$.msg").value("修改页面组件配置成功"));
        mockMvc.perform(get("/form/page/getPageComp/9002"))
                .andExpect(jsonPath("$.data.text").value("商品页面"))
                .andExpect(jsonPath("$.data.schema.properties[*].title", contains("商品属性", "备注信息")));
    }

    @Test
    void copyPageCompInsertsTemplateWithItsModules() throws Exception {
        // The copy appears as a second row with status "01" and keeps the original's module.
        mockMvc.perform(get("/form/page/copyPageComp/9002")).andExpect(jsonPath("$.code").value(200));
        String list = listByName("商品视图")
                .andExpect(jsonPath("$.rows", hasSize(2)))
                .andExpect(jsonPath("$.rows[1].templateStatus").value("01"))
                .andReturn().getResponse().getContentAsString();
        Integer id = JsonPath.read(list, "$.rows[1].templateId");
        mockMvc.perform(get("/form/page/getPageComp/" + id))
                .andExpect(jsonPath("$.data.schema.properties[0].title").value("商品属性"));
    }

    @Test
    void deployPageCompSetsStatus02() throws Exception {
        // Status is read back by listing under the template's name.
        mockMvc.perform(get("/form/page/deployPageComp/9002")).andExpect(jsonPath("$.code").value(200));
        listByName("商品视图").andExpect(jsonPath("$.rows[0].templateStatus").value("02"));
    }

    @Test
    void deletePageCompSetsStatus03() throws Exception {
        mockMvc.perform(get("/form/page/deletePageComp/9002")).andExpect(jsonPath("$.code").value(200));
        listByName("商品视图").andExpect(jsonPath("$.rows[0].templateStatus").value("03"));
    }

    @Test
    void deployAndDeleteOfMissingTemplateAnswerError() throws Exception {
        // Both calls answer 500 for an id with no row.
        mockMvc.perform(get("/form/page/deployPageComp/99999")).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(get("/form/page/deletePageComp/99999")).andExpect(jsonPath("$.code").value(500));
    }
}
