package com.cydavio.engine.form.processor.build;

import com.cydavio.engine.form.processor.IBuildValueDependClassProcessor;

/**
 * 格式化基础类
 *
 */
public abstract class BaseFormatProcessor implements IBuildValueDependClassProcessor {
    // 基类处理 增加属性即可

}
