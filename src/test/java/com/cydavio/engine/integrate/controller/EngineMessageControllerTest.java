/*
 * Spring Boot integration tests that call the engine message endpoints through MockMvc against the
 * full FormApplication context. The class-level @Sql script runs before each test method, so every
 * test starts from the tables as that script leaves them. Each test first registers a message by
 * posting to /engine/message/info or /engine/message/trans. It then reads back what was stored in
 * one of three ways: through a structure endpoint, through direct SQL with JdbcTemplate, or by
 * converting a sample JSON through /engineMessageTrans/getEngineMessageTrans. Later calls in a
 * test read rows written by earlier ones, so the order of calls inside each test matters.
 */
package com.cydavio.engine.integrate.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.FormApplication;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.util.StreamUtils;

import java.nio.charset.StandardCharsets;

import static org.hamcrest.Matchers.aMapWithSize;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest(classes = FormApplication.class)
@AutoConfigureMockMvc
@Sql("classpath:sql/integrate-clean.sql")
class EngineMessageControllerTest {

    /**
     * Describes API /test/info with message code INFO and a two-level attribute tree. At the top
     * are name (string) and addr (object), and addr's child city points back to it through
     * parentMessageAttrsId t2. The ids t1 to t3 link parent and child inside the request, and
     * later tests reuse t1 to refer to name.
     */
    static final String SOURCE_MESSAGE = "{\"engineApiUrl\":\"/test/info\",\"engineApiName\":\"查询接口\",\"engineApiSysType\":\"SYS\","
            + "\"engineApiMethod\":\"POST\",\"engineApiContentType\":\"json\",\"engineMessageCode\":\"INFO\",\"engineMessageName\":\"查询报文\","
            + "\"attrsList\":[{\"messageAttrsId\":\"t1\",\"messageAttrsCode\":\"name\",\"messageAttrsType\":\"string\",\"sequence\":1},"
            + "{\"messageAttrsId\":\"t2\",\"messageAttrsCode\":\"addr\",\"messageAttrsType\":\"object\",\"sequence\":2,\"children\":["
            + "{\"messageAttrsId\":\"t3\",\"messageAttrsCode\":\"city\",\"messageAttrsType\":\"string\",\"parentMessageAttrsId\":\"t2\",\"sequence\":1}]}]}";

    @Autowired
    MockMvc mockMvc;

    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Returns the ResultActions so callers can chain expectations. Callers that ignore it still
     * depend on the post having completed, which holds because MockMvc.perform runs the request
     * synchronously.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Static and package-visible so EngineMessageTransControllerTest can load the same fixture.
     * Judging by the assertions that use it, the fixture registers /test/source and /test/convert
     * with a mapping that produces userName and address.cityName.
     */
    static String sourceConvertTrans() throws Exception {
        return StreamUtils.copyToString(new ClassPathResource("json/source-convert-trans.json").getInputStream(), StandardCharsets.UTF_8);
    }

    @Test
    void analysisGivesOneTypedAttrPerKey() throws Exception {
        // Expects one attribute per top-level key, five in all, each with an inferred type. Both 3
        // and 12345678901 come back as "ineteger", even though the second exceeds int range. addr
        // becomes "object" with city as its child, and the array tags becomes "list" whose child
        // is its element's key k. Each jsonPath filter yields an array, hence contains(...).
        mockMvc.perform(get("/engine/message/attrs/json/analysis").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"name\":\"a\",\"age\":3,\"addr\":{\"city\":\"x\"},\"tags\":[{\"k\":\"v\"}],\"no\":12345678901}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data", hasSize(5)))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='no')].messageAttrsType", contains("ineteger")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='name')].messageAttrsType", contains("string")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='age')].messageAttrsType", contains("ineteger")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='addr')].messageAttrsType", contains("object")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='addr')].children[0].messageAttrsCode", contains("city")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='tags')].messageAttrsType", contains("list")))
                .andExpect(jsonPath("$.data[?(@.messageAttrsCode=='tags')].children[0].messageAttrsCode", contains("k")));
    }

    @Test
    void infoStoresMessageWhoseStructureIsServed() throws Exception {
        // Once the message is stored, the structure endpoint rebuilds the attribute tree from
        // parent ids: a map with exactly two top-level keys, name and addr, with city nested under
        // addr.
        postJson("/engine/message/info", SOURCE_MESSAGE).andExpect(jsonPath("$.code").value(200));
        mockMvc.perform(get("/engine/api/structure").param("url", "/test/info"))
                .andExpect(jsonPath("$.data", aMapWithSize(2)))
                .andExpect(jsonPath("$.data", hasKey("name")))
                .andExpect(jsonPath("$.data.addr", hasKey("city")));
        // A url that was never registered gives empty data.
        mockMvc.perform(get("/engine/api/structure").param("url", "/test/unknown"))
                .andExpect(jsonPath("$.data").isEmpty());
        // A body without engineApiUrl is rejected with the missing-url message.
        postJson("/engine/message/info", "{\"engineApiName\":\"查询接口\"}")
                .andExpect(jsonPath("$.msg").value("url不允许为空"));
    }

    @Test
    void transInfoStoresConvertMessageAndMapping() throws Exception {
        // No expectation here, but the lookup below depends on this insert, because queryForObject
        // throws unless exactly one row matches.
        postJson("/engine/message/info", SOURCE_MESSAGE);
        // Finds the id of the message stored for /test/info by joining engine_message to
        // engine_api on engine_api_id.
        String messageId = jdbcTemplate.queryForObject("select m.engine_message_id from engine_message m join engine_api a "
                + "on a.engine_api_id = m.engine_api_id where a.engine_api_url = '/test/info'", String.class);
        // fullName carries messageAttrsId t1, the id that name had in SOURCE_MESSAGE, and the
        // conversion below gives it name's value. town has no id and is mapped through
        // convertFullPath $.addr.city instead.
        postJson("/engine/message/trans/info", "{\"engineMessageId\":\"" + messageId + "\",\"convertEngineApiUrl\":\"/test/info-convert\","
                + "\"convertEngineApiName\":\"目标接口\",\"convertEngineApiSysType\":\"DST\",\"convertEngineApiMethod\":\"POST\","
                + "\"convertEngineApiContentType\":\"json\",\"convertEngineMessageCode\":\"DST\",\"convertEngineMessageName\":\"目标报文\","
                + "\"defaultOrNot\":0,\"attrsList\":[{\"messageAttrsId\":\"t1\",\"messageAttrsCode\":\"fullName\",\"messageAttrsType\":\"string\"},"
                + "{\"messageAttrsCode\":\"town\",\"messageAttrsType\":\"string\",\"convertFullPath\":\"$.addr.city\"}]}")
                .andExpect(jsonPath("$.code").value(200));
        // The source JSON is passed as an escaped string field. Converting
        // {"name":"a","addr":{"city":"x"}} gives fullName "a" and town "x".
        mockMvc.perform(get("/engineMessageTrans/getEngineMessageTrans").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"sourceUrl\":\"/test/info\",\"convertUrl\":\"/test/info-convert\","
                                + "\"json\":\"{\\\"name\\\":\\\"a\\\",\\\"addr\\\":{\\\"city\\\":\\\"x\\\"}}\"}"))
                .andExpect(jsonPath("$.data.fullName").value("a"))
                .andExpect(jsonPath("$.data.town").value("x"));
    }

    @Test
    void transInfoStoresDefaultFlagThatStructureAndDuplicateCheckSee() throws Exception {
        postJson("/engine/message/info", SOURCE_MESSAGE);
        // After the clean script and a single insert only one message exists, so the unfiltered
        // select still returns one id.
        String messageId = jdbcTemplate.queryForObject("select engine_message_id from engine_message", String.class);
        // Left without its closing brace so each post appends its own defaultOrNot value and
        // closes the object.
        String trans = "{\"engineMessageId\":\"" + messageId + "\",\"convertEngineApiUrl\":\"/test/info-convert\","
                + "\"convertEngineApiName\":\"目标接口\",\"convertEngineApiSysType\":\"DST\",\"convertEngineApiMethod\":\"POST\","
                + "\"convertEngineApiContentType\":\"json\",\"convertEngineMessageCode\":\"DST\","
                + "\"attrsList\":[{\"messageAttrsId\":\"t1\",\"messageAttrsCode\":\"fullName\",\"messageAttrsType\":\"string\"}]";
        // With defaultOrNot 1, the convert url's structure becomes readable at
        // /engine/api/structure.
        postJson("/engine/message/trans/info", trans + ",\"defaultOrNot\":1}").andExpect(jsonPath("$.code").value(200));
        mockMvc.perform(get("/engine/api/structure").param("url", "/test/info-convert")).andExpect(jsonPath("$.data", hasKey("fullName")));
        // A second post with the same convert url and defaultOrNot 1 is rejected with the
        // duplicate-URL message.
        postJson("/engine/message/trans/info", trans + ",\"defaultOrNot\":1}").andExpect(jsonPath("$.msg").value("当前报文URL已存在，不允许重复添加"));
        // The same mapping without defaultOrNot is accepted, so the test expects the duplicate
        // rejection only when the flag is 1.
        postJson("/engine/message/trans/info", trans + "}").andExpect(jsonPath("$.code").value(200));
    }

    @Test
    void transStoresChildMappingsOfObjectWithoutOwnCode() throws Exception {
        JSONObject body = JSON.parseObject(sourceConvertTrans());
        // Replaces the fixture's mapping: userName comes from name, while address is given as an
        // object holding cityName (from name) rather than as a source code of its own.
        body.put("trans", JSON.parseObject("{\"userName\":\"name\",\"address\":{\"cityName\":\"name\"}}"));
        postJson("/engine/message/trans", body.toJSONString()).andExpect(jsonPath("$.code").value(200));
        // A count of 2 means userName and cityName each got a mapping row, and the address object
        // itself added none.
        assertEquals(2, jdbcTemplate.queryForObject("select count(*) from engine_message_trans_attrs", Integer.class));
    }

    @Test
    void transStoresBothMessagesAndMapping() throws Exception {
        postJson("/engine/message/trans", sourceConvertTrans()).andExpect(jsonPath("$.code").value(200));
        // The combined structure for the source/convert pair is the target tree: userName and
        // address at the top, with cityName under address.
        mockMvc.perform(get("/engine/api/trans/structure").param("sourceUrl", "/test/source").param("convertUrl", "/test/convert"))
                .andExpect(jsonPath("$.data", aMapWithSize(2)))
                .andExpect(jsonPath("$.data", hasKey("userName")))
                .andExpect(jsonPath("$.data.address", hasKey("cityName")));
    }
}
