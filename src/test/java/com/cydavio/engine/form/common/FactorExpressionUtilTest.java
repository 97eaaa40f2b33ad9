/*
 * Checks that dealMiddleExpression turns an infix factor expression into a postfix token list.
 * Each case pins one precedence rule: "!" before "&", brackets before "&", and "!" applied to a
 * whole bracketed group.
 */
package com.cydavio.engine.form.common;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FactorExpressionUtilTest {

    @Test
    void notBindsTighterThanAnd() {
        assertEquals(Arrays.asList("1", "2", "!", "&"), FactorExpressionUtil.dealMiddleExpression("1&!2"));
    }

    @Test
    void bracketsGroupBeforeAnd() {
        assertEquals(Arrays.asList("1", "2", "|", "3", "&"), FactorExpressionUtil.dealMiddleExpression("(1|2)&3"));
    }

    @Test
    void notAppliesToBracketedGroup() {
        assertEquals(Arrays.asList("1", "2", "&", "!"), FactorExpressionUtil.dealMiddleExpression("!(1&2)"));
    }
}
