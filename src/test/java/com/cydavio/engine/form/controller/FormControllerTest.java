/*
 * Integration tests for /form/view/getTemplate, which builds a rendered form from a view code, a
 * factor object and the acceptInfo values. The database is seeded from both form-seed.sql and
 * form-view-seed.sql. Rendering stores configuration in Redis under FormRedis keys and goods
 * attributes under GOOD_ATTRS keys, so the caches are emptied before each test. The last test
 * shows that clearRedisTemplate removes only keys under the prefix it is given.
 */
package com.cydavio.engine.form.controller;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
@Sql({"classpath:sql/form-seed.sql", "classpath:sql/form-view-seed.sql"})
class FormControllerTest {

    @Autowired
    MockMvc mockMvc;

    @Autowired
    StringRedisTemplate redis;

    @BeforeEach
    void clearCaches() {
        // Without this, a cache filled by an earlier test would be served instead of the freshly
        // seeded rows.
        redis.delete(redis.keys("FormRedis:*"));
        redis.delete(redis.keys("GOOD_ATTRS_*"));
    }

    // Every test posts to the same render endpoint, so only the JSON body differs.
    private ResultActions render(String body) throws Exception {
        return mockMvc.perform(post("/form/view/getTemplate").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void rendersModulesWithValuesFactorRulesChildrenAndTable() throws Exception {
        // provinceCode "32" in the factor leaves out provinceHidden, so four components remain.
        // The sex value "1" is shown as its dictionary label "男". area's dictionary nests cities
        // under provinces. childInfo sits inside the container. The goods array becomes tableData
        // with fields renamed to goodsName and goodsNum.
        render("{\"viewCode\":\"T_TEST_VIEW\",\"factor\":{\"accept\":{\"provinceCode\":\"32\"}},\"acceptInfo\":{\"name\":\"张三\","
                + "\"area\":\"3201\",\"sex\":\"1\",\"goods\":[{\"name\":\"g1\",\"num\":1},{\"name\":\"g2\",\"num\":2}]}}")
                .andExpect(jsonPath("$.data.tmplName").value("测试视图"))
                .andExpect(jsonPath("$.data.dataInfo.MainOrder.name").value("张三"))
                .andExpect(jsonPath("$.data.components", hasSize(4)))
                .andExpect(jsonPath("$.data.components[*].componentCode", not(hasItem("provinceHidden"))))
                .andExpect(jsonPath("$.data.components[0].elements[0].realValue").value("张三"))
                .andExpect(jsonPath("$.data.components[0].elements[1].dictData[0].label").value("江苏"))
                .andExpect(jsonPath("$.data.components[0].elements[1].dictData[0].elements[0].value").value("3201"))
                .andExpect(jsonPath("$.data.components[0].elements[2].realValue").value("男"))
                .andExpect(jsonPath("$.data.components[1].componentCode").value("provinceShown"))
                .andExpect(jsonPath("$.data.components[2].elements[0].componentCode").value("childInfo"))
                .andExpect(jsonPath("$.data.components[2].elements[0].elements[0].realValue").value("张三"))
                .andExpect(jsonPath("$.data.components[3].elements[0].tableData", hasSize(2)))
                .andExpect(jsonPath("$.data.components[3].elements[0].tableData[1].goodsName").value("g2"))
                .andExpect(jsonPath("$.data.components[3].elements[0].tableData[1].goodsNum").value(2));
    }

    @Test
    void rendersGoodsDictionaryFromGoodsService() throws Exception {
        // The goodsSku factor makes the dictionary come from the goods attributes. realValue still
        // comes from acceptInfo, while defaultVal "RED" comes from the goods data.
        render("{\"viewCode\":\"T_TEST_GOODS\",\"factor\":{\"goodsSku\":\"SKU_SINGLE_1\"},\"acceptInfo\":{\"color\":\"BLUE\"}}")
                .andExpect(jsonPath("$.data.components[0].elements[0].realValue").value("BLUE"))
                .andExpect(jsonPath("$.data.components[0].elements[0].defaultVal").value("RED"))
                .andExpect(jsonPath("$.data.components[0].elements[0].dictData[1].label").value("蓝色"));
    }

    @Test
    void missingDateValueKeepsTheFormBuilding() throws Exception {
        // No birthday value is given, yet all four components build and the birthday element is
        // still present at index 3.
        render("{\"viewCode\":\"T_TEST_VIEW\",\"factor\":{},\"acceptInfo\":{\"name\":\"张三\"}}")
                .andExpect(jsonPath("$.data.components", hasSize(4)))
                .andExpect(jsonPath("$.data.components[0].elements[3].code").value("birthday"));
    }

    @Test
    void goodsBaseAttrTakesConfigRwTagAndPreviewBuildsEachGoodsOwnData() throws Exception {
        // keyAttrsGoodsSku renders the base attribute disabled. The preview component gets one
        // child per goodsList entry, with singleKey as its code. Each child takes the default of
        // its own SKU: "RED" for the first and "GREEN" for the second.
        render("{\"viewCode\":\"T_TEST_PREVIEW\",\"factor\":{\"keyAttrsGoodsSku\":\"SKU_SINGLE_1\"},\"acceptInfo\":{\"goodsList\":["
                + "{\"singleKey\":\"k1\",\"simpleGoodsInfo\":{\"goodsSku\":\"SKU_SINGLE_1\",\"goodsName\":\"一号\"}},"
                + "{\"singleKey\":\"k2\",\"simpleGoodsInfo\":{\"goodsSku\":\"SKU_SINGLE_2\",\"goodsName\":\"二号\"}}]}}")
                .andExpect(jsonPath("$.data.components[0].elements[0].disabled").value(true))
                .andExpect(jsonPath("$.data.components[1].elements[0].componentCode").value("k1"))
                .andExpect(jsonPath("$.data.components[1].elements[0].elements[0].elements[0].defaultVal").value("RED"))
                .andExpect(jsonPath("$.data.components[1].elements[1].componentCode").value("k2"))
                .andExpect(jsonPath("$.data.components[1].elements[1].elements[0].elements[0].defaultVal").value("GREEN"));
    }

    @Test
    void unknownViewCodeAnswersEmptyObject() throws Exception {
        // An unknown view code answers code 200 with empty data, not an error.
        render("{\"viewCode\":\"NO_SUCH_VIEW\",\"factor\":{},\"acceptInfo\":{}}")
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    void clearRedisTemplateRemovesKeysUnderPrefix() throws Exception {
        // The render fills the caches that the clear call then removes.
        render("{\"viewCode\":\"T_TEST_VIEW\",\"factor\":{\"accept\":{\"provinceCode\":\"32\"}},\"acceptInfo\":{}}");
        // The key is a prefix, and the message reports the count removed, which is one here.
        mockMvc.perform(get("/form/view/clearRedisTemplate").param("key", "FormTemplateModuleRel"))
                .andExpect(jsonPath("$.msg").value("清除成功：1"));
        // Keys under other prefixes survive the clear, such as the prop config cached for prop
        // 9001.
        assertEquals(0, redis.keys("FormRedis:FormTemplateModuleRel*").size());
        assertTrue(redis.hasKey("FormRedis:FormPropConfig9001"));
    }
}
