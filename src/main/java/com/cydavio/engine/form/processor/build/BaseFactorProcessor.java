/*
 * Factor base that replaces the parent's splitter with one returning the split array wrapped as a
 * fixed-size list.
 */
package com.cydavio.engine.form.processor.build;

import java.util.Arrays;
import java.util.List;

/**
 * 基础业务要素
 */
public abstract class BaseFactorProcessor extends AbstractFactor {

    /**
     * Arrays.asList returns a fixed-size view, so add or remove on the result throws
     * UnsupportedOperationException, unlike the parent's ArrayList.
     */
    @Override
    public List<String> getRefValues(String refValues) {
        return Arrays.asList(refValues.split(","));
    }
}
