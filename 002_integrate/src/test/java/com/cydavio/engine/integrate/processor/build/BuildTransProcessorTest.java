package com.cydavio.engine.integrate.processor.build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.integrate.domain.EngineMessageAttrs;
import com.cydavio.engine.integrate.domain.dto.EngineMessageTransAttrsDto;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BuildTransProcessorTest {

    private static EngineMessageAttrs attr(String id, String code, String type, String parentId) {
        EngineMessageAttrs attrs = new EngineMessageAttrs();
        attrs.setMessageAttrsId(id);
        attrs.setMessageAttrsCode(code);
        attrs.setMessageAttrsType(type);
        attrs.setParentMessageAttrsId(parentId);
        return attrs;
    }

    private static EngineMessageTransAttrsDto trans(EngineMessageAttrs convert, String sourceCode, String fullPath) {
        EngineMessageTransAttrsDto dto = new EngineMessageTransAttrsDto();
        dto.setConvertMessageAttrsId(convert.getMessageAttrsId());
        dto.setConvertMessageAttrsCode(convert.getMessageAttrsCode());
        dto.setConvertParentAttrsId(convert.getParentMessageAttrsId());
        dto.setMessageAttrsType(convert.getMessageAttrsType());
        dto.setSourceMessageAttrsCode(sourceCode);
        dto.setConvertFullPath(fullPath);
        return dto;
    }

    @Test
    void listMappingConvertsEachSourceElement() {
        EngineMessageAttrs items = attr("c1", "items", "list", null);
        EngineMessageAttrs itemName = attr("c2", "itemName", "string", "c1");
        JSONObject result = new BuildTransProcessor().build(JSON.parseObject("{\"goods\":[{\"name\":\"a\"},{\"name\":\"b\"}]}"),
                Arrays.asList(trans(items, "goods", null), trans(itemName, "name", null)), Arrays.asList(items, itemName));
        assertEquals(JSON.parseObject("{\"items\":[{\"itemName\":\"a\"},{\"itemName\":\"b\"}]}"), result);
    }

    @Test
    void fullPathMappingReadsNestedSourceValue() {
        EngineMessageAttrs town = attr("c1", "town", "string", null);
        JSONObject result = new BuildTransProcessor().build(JSON.parseObject("{\"addr\":{\"city\":\"x\"}}"),
                Collections.singletonList(trans(town, null, "$.addr.city")), Collections.singletonList(town));
        assertEquals("x", result.getString("town"));
    }
}
