/*
 * Converts infix boolean expressions over & (and), | (or), ! (not) and parentheses into postfix
 * order using an operator stack. splitExpression cuts the text into operand and operator tokens
 * and ends the list with #. dealMiddleExpression sends operands straight to the output. stackRule
 * compares in-stack and incoming priorities to decide whether each operator is pushed, first pops
 * a higher operator, or cancels against a matching one.
 */
package com.cydavio.engine.form.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

public class FactorExpressionUtil {
    public static final String AND = "&";
    public static final String NOT = "!";
    /**
     * Priority of an operator already on the stack. For &, | and ! it is above the incoming
     * priority, so a repeated operator pops the earlier one first, left to right.
     */
    private static final HashMap<String, Integer> ISP_MAP = new HashMap<String, Integer>();
    private static final HashMap<String, Integer> ICP_MAP = new HashMap<String, Integer>();
    private static final String OR = "|";

    private static final String LEFT_BRACKETS = "(";
    private static final String RIGHT_BRACKETS = ")";
    private static final String END_TAG = "#";

    static {
        ISP_MAP.put("#", 0);
        ISP_MAP.put(LEFT_BRACKETS, 1);
        ISP_MAP.put(RIGHT_BRACKETS, 6);
        ISP_MAP.put(NOT, 5);
        ISP_MAP.put(AND, 3);
        ISP_MAP.put(OR, 3);

        ICP_MAP.put("#", 0);
        ICP_MAP.put(LEFT_BRACKETS, 6);
        ICP_MAP.put(RIGHT_BRACKETS, 1);
        // & and | share priorities, so neither binds tighter: a|b&c becomes a b | c &, that is
        // (a|b)&c. ! outranks both.
        ICP_MAP.put(AND, 2);
        ICP_MAP.put(OR, 2);
        ICP_MAP.put(NOT, 4);
    }

    /**
     * 将中缀表达式转换为后缀表达式
     *
     * @param middleExpression
     * @return
     */
    public static List<String> dealMiddleExpression(String middleExpression) {
        List<String> values = splitExpression(middleExpression);
        List<String> list = new ArrayList<String>();
        Deque<String> stackDeque = new ArrayDeque<String>();
        // # at the bottom has the lowest priority, so the final # flushes every operator and then
        // cancels against it.
        stackDeque.push(END_TAG);
        for (String value : values) {
            if (!isOperator(value) && !END_TAG.equals(value)) {
                list.add(value);
            } else {
                stackRule(list, stackDeque, value);
            }
        }
        return list;
    }

    /**
     * 拆分表达式，识别与、或、非及括号，将连续的非运算符字符合并为一项，末尾追加结束标记
     *
     * @param expression
     * @return
     */
    public static List<String> splitExpression(String expression) {
        List<String> splitExpression = new ArrayList<String>();
        int expressionIndex = 0;
        StringBuilder container = new StringBuilder();
        while (expressionIndex < expression.length()) {
            // Every non-operator character, spaces included, joins the current operand. For
            // example, a&(b|!c) splits into a & ( b | ! c ) #.
            String value = String.valueOf(expression.charAt(expressionIndex++));

            if (isOperator(value)) {
                if (container.length() > 0) {
                    splitExpression.add(container.toString());
                    container.delete(0, container.length());
                }
                splitExpression.add(value);
            } else {
                container.append(value);
            }
        }
        if (container.length() > 0) {
            splitExpression.add(container.toString());
        }
        splitExpression.add(END_TAG);
        return splitExpression;
    }

    /**
     * 判断某组字符是否为除非运算以外的逻辑运算符或括号
     *
     * @param value
     * @return
     */
    public static boolean isOperatorExceptNot(String value) {
        if (AND.equals(value) || OR.equals(value) || LEFT_BRACKETS.equals(value) || RIGHT_BRACKETS.equals(value)) {
            return true;
        }
        return false;
    }

    public static boolean isOperator(String value) {
        if (isOperatorExceptNot(value) || NOT.equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * 压栈规则
     *
     * @param list
     * @param stackDeque
     * @param value
     */
    public static void stackRule(List<String> list, Deque<String> stackDeque, String value) {
        if (ISP_MAP.get(stackDeque.peek()) < ICP_MAP.get(value)) {
            stackDeque.push(value);
        } else if (ISP_MAP.get(stackDeque.peek()) > ICP_MAP.get(value)) {
            list.add(stackDeque.pop());
            stackRule(list, stackDeque, value);
        } else {
            // On equal priority, as when ) meets its ( or the final # meets the bottom #, the top
            // is dropped without being output.
            stackDeque.pop();
        }
    }
}
