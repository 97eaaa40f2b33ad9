/*
 * Passes raw SQL strings through to read rows as insertion-ordered column maps, a count or one
 * column value, or to insert, update and delete.
 */
package com.cydavio.engine.form.mapper;

import java.util.LinkedHashMap;
import java.util.List;

public interface SqlMapper {

    List<LinkedHashMap<String, Object>> select(String sql);

    Long selectCount(String sql);

    String selectColumn(String sql);

    int insert(String sql);

    int update(String sql);

    int delete(String sql);
}
