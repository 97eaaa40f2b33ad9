/*
 * Unit tests that call BuildTransProcessor.build directly, without Spring. Each call passes a
 * source JSON, mappings from target attributes to source codes or full paths, and the whole list
 * of target attributes. Target attributes form a tree through parentMessageAttrsId, and each
 * mapping copies its target's id, code, parent id and type so build can place the mapped value.
 * One test per rule: lists convert element by element, objects nested in list items stay per item,
 * an object without child mappings keeps its target keys, and a full path reads a nested source
 * value.
 */
package com.cydavio.engine.integrate.processor.build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.integrate.domain.EngineMessageAttrs;
import com.cydavio.engine.integrate.domain.dto.EngineMessageTransAttrsDto;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BuildTransProcessorTest {

    /**
     * A null parentId makes the attribute top-level; otherwise it nests under the attribute with
     * that id.
     */
    private static EngineMessageAttrs attr(String id, String code, String type, String parentId) {
        EngineMessageAttrs attrs = new EngineMessageAttrs();
        attrs.setMessageAttrsId(id);
        attrs.setMessageAttrsCode(code);
        attrs.setMessageAttrsType(type);
        attrs.setParentMessageAttrsId(parentId);
        return attrs;
    }

    /**
     * sourceCode is the key relative to the enclosing source object; for example, name is read
     * inside each goods element. fullPath is a JSONPath from the source root, and each test sets
     * only one of the two.
     */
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
        // goods has two elements, so items gets two elements, each taking its itemName from that
        // element's name: [{"itemName":"a"},{"itemName":"b"}].
        JSONObject result = new BuildTransProcessor().build(JSON.parseObject("{\"goods\":[{\"name\":\"a\"},{\"name\":\"b\"}]}"),
                Arrays.asList(trans(items, "goods", null), trans(itemName, "name", null)), Arrays.asList(items, itemName));
        assertEquals(JSON.parseObject("{\"items\":[{\"itemName\":\"a\"},{\"itemName\":\"b\"}]}"), result);
    }

    @Test
    void listItemsKeepTheirOwnNestedObjects() {
        EngineMessageAttrs items = attr("c1", "items", "list", null);
        EngineMessageAttrs spec = attr("c2", "spec", "object", "c1");
        EngineMessageAttrs color = attr("c3", "color", "string", "c2");
        // Each item's spec is built from its own source element, so red stays on item 0 and blue
        // on item 1 rather than sharing one object.
        JSONObject result = new BuildTransProcessor().build(
                JSON.parseObject("{\"goods\":[{\"spec\":{\"color\":\"red\"}},{\"spec\":{\"color\":\"blue\"}}]}"),
                Arrays.asList(trans(items, "goods", null), trans(spec, "spec", null), trans(color, "color", null)),
                Arrays.asList(items, spec, color));
        assertEquals(JSON.parseObject("{\"items\":[{\"spec\":{\"color\":\"red\"}},{\"spec\":{\"color\":\"blue\"}}]}"), result);
    }

    @Test
    void objectMappingWithoutChildMappingsKeepsTargetStructure() {
        EngineMessageAttrs addr = attr("c1", "addr", "object", null);
        EngineMessageAttrs city = attr("c2", "city", "string", "c1");
        // Only addr is mapped, yet city still appears under addr because build also uses the
        // target attribute list. The test checks the key only, not its value.
        JSONObject result = new BuildTransProcessor().build(JSON.parseObject("{\"addr\":{\"city\":\"x\"}}"),
                Collections.singletonList(trans(addr, "addr", null)), Arrays.asList(addr, city));
        assertTrue(result.getJSONObject("addr").containsKey("city"));
    }

    @Test
    void fullPathMappingReadsNestedSourceValue() {
        EngineMessageAttrs town = attr("c1", "town", "string", null);
        // With no source code, the full path $.addr.city supplies "x" for the top-level town.
        JSONObject result = new BuildTransProcessor().build(JSON.parseObject("{\"addr\":{\"city\":\"x\"}}"),
                Collections.singletonList(trans(town, null, "$.addr.city")), Collections.singletonList(town));
        assertEquals("x", result.getString("town"));
    }
}
