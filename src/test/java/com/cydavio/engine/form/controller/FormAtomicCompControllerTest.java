/*
 * Spring Boot integration tests that drive the /form/atomic endpoints through MockMvc against a
 * database loaded from form-seed.sql before each test method. Every write is checked by reading it
 * back through list, listAtomicComps or getAtomicComp, so one endpoint's result depends on the
 * others. The injected StringRedisTemplate lets the init tests clear cached goods attributes
 * first, so the lookup is not answered from a cache left by another test.
 */
package com.cydavio.engine.form.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
@Sql("classpath:sql/form-seed.sql")
class FormAtomicCompControllerTest {

    @Autowired
    MockMvc mockMvc;

    @Autowired
    StringRedisTemplate redis;

    /**
     * Uses request(HttpMethod.POST, ...) because this helper is itself named post. Every body is
     * sent as JSON.
     */
    private ResultActions post(String url, String body) throws Exception {
        return mockMvc.perform(request(HttpMethod.POST, url)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * The name is spliced into the JSON body unescaped, so callers pass names without quotes or
     * backslashes.
     */
    private ResultActions listByName(String name) throws Exception {
        return post("/form/atomic/listAtomicComps", "{\"atomicCompName\":\"" + name + "\"}");
    }

    @Test
    void listShowsPropsAsSchemaWithSourceLabel() throws Exception {
        // The seed holds six props. The JSON-path filter expressions return arrays, which is why
        // contains is used rather than value.
        post("/form/atomic/list", "{}")
                .andExpect(jsonPath("$.data", hasSize(6)))
                .andExpect(jsonPath("$.data[?(@.name=='COLOR')].propSource", contains("商品属性")))
                .andExpect(jsonPath("$.data[?(@.name=='area')].schema.title", contains("地区")));
    }

    @Test
    void listAtomicCompsFiltersByModuleAndTemplateAndPages() throws Exception {
        // Paging goes in query parameters while the filter goes in the body. pageSize 1 leaves
        // exactly one row even if more would match.
        mockMvc.perform(request(HttpMethod.POST, "/form/atomic/listAtomicComps")
                        .param("pageNum", "1").param("pageSize", "1")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"businessCompType\":\"9006\"}"))
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].propCode").value("goodsName"))
                .andExpect(jsonPath("$.rows[0].businessComps").value("商品列表"));
        // "姓" is only part of a name, so this shows the name filter matches partially.
        // businessComps joins the names of all modules that use the prop with commas.
        post("/form/atomic/listAtomicComps", "{\"pageCompType\":\"9001\",\"atomicCompName\":\"姓\"}")
                .andExpect(jsonPath("$.rows", hasSize(1)))
                .andExpect(jsonPath("$.rows[0].businessComps").value("基本信息,子模块"))
                .andExpect(jsonPath("$.rows[0].gmtCreate").value("2026-01-02"));
    }

    @Test
    void getAtomicCompAnswersStoredProp() throws Exception {
        mockMvc.perform(get("/form/atomic/getAtomicComp/9002"))
                .andExpect(jsonPath("$.data.propCode").value("area"))
                .andExpect(jsonPath("$.data.propName").value("地区"));
    }

    @Test
    void saveAtomicCompStoresBodyAsNewProp() throws Exception {
        post("/form/atomic/saveAtomicComp", "{\"propCode\":\"mobile\",\"propName\":\"手机号\",\"htmlType\":\"input\",\"propSource\":\"custom\"}")
                .andExpect(jsonPath("$.code").value(200));
        listByName("手机号")
                .andExpect(jsonPath("$.rows[0].propCode").value("mobile"))
                .andExpect(jsonPath("$.rows[0].propStatus").value("01"));
    }

    @Test
    void updateAtomicCompChangesThatRow() throws Exception {
        // The body carries only id and propName, and propCode is still "area" afterwards, so
        // fields left out are not cleared.
        post("/form/atomic/updateAtomicComp", "{\"id\":9002,\"propName\":\"所在地区\"}")
                .andExpect(jsonPath("$.code").value(200));
        mockMvc.perform(get("/form/atomic/getAtomicComp/9002"))
                .andExpect(jsonPath("$.data.propName").value("所在地区"))
                .andExpect(jsonPath("$.data.propCode").value("area"));
        // Still six rows, so an update changes the existing row instead of adding one.
        post("/form/atomic/list", "{}").andExpect(jsonPath("$.data", hasSize(6)));
    }

    @Test
    void deleteAtomicCompSetsStatus03() throws Exception {
        // Deletion is a GET and marks the row rather than removing it, which is why the row can
        // still be listed with status "03".
        mockMvc.perform(get("/form/atomic/deleteAtomicComp/9001")).andExpect(jsonPath("$.data.status").value(1));
        listByName("姓名").andExpect(jsonPath("$.rows[0].propStatus").value("03"));
    }

    @Test
    void deployAtomicCompSetsStatus02() throws Exception {
        mockMvc.perform(get("/form/atomic/deployAtomicComp/9001")).andExpect(jsonPath("$.code").value(200));
        listByName("姓名").andExpect(jsonPath("$.rows[0].propStatus").value("02"));
    }

    @Test
    void initAtomicCompInsertsGoodsAttrsAsProps() throws Exception {
        // keys returns every matching cache key, and delete removes them all, so the goods
        // attributes are looked up anew.
        redis.delete(redis.keys("GOOD_ATTRS_*"));
        post("/form/atomic/initAtomicComp", "{\"goodSku\":\"SKU_SINGLE_1\"}")
                .andExpect(jsonPath("$.msg").value("初始化原子组件配置成功"));
        // Six seeded rows plus two from the goods SKU give eight. The new rows are appended at
        // indices 6 and 7, and COLOR gets the "select" widget.
        post("/form/atomic/list", "{}")
                .andExpect(jsonPath("$.data", hasSize(8)))
                .andExpect(jsonPath("$.data[6].name").value("COLOR"))
                .andExpect(jsonPath("$.data[6].schema['ui:widget']").value("select"))
                .andExpect(jsonPath("$.data[7].name").value("WEIGHT"))
                .andExpect(jsonPath("$.data[7].propSource").value("商品属性"));
    }

    @Test
    void initAtomicCompFromSaleGoodsKeepsEverySingleGoodsAttrs() throws Exception {
        redis.delete(redis.keys("GOOD_ATTRS_*"));
        // A sale SKU adds three rows, taking the list from six to nine. WEIGHT still lands at
        // index 7, so each single-goods attribute is kept.
        post("/form/atomic/initAtomicComp", "{\"goodSku\":\"SKU_SALE_1\"}")
                .andExpect(jsonPath("$.msg").value("初始化原子组件配置成功"));
        post("/form/atomic/list", "{}")
                .andExpect(jsonPath("$.data", hasSize(9)))
                .andExpect(jsonPath("$.data[7].name").value("WEIGHT"));
    }
}
