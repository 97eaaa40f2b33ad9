package com.cydavio.engine.integrate.processor;

/**
 * <Usage>
 * description: 构建转换字段接口
 * <\Usage>
 */
public interface IBuildTransAttrsProcessor {
}
