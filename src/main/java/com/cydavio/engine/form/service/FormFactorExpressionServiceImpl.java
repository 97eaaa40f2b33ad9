/*
 * Decides whether a form element applies by evaluating a boolean factor expression.
 * FactorExpressionUtil turns the infix expression into postfix, which is then evaluated on a
 * stack. Each operand is a numeric factor id. An id becomes true or false by comparing its
 * configured values from the factor ref service with a real value from a factor class loaded by
 * name. & and | combine the two top entries, ! negates one, and results are pushed back as Boolean
 * so later steps can mix them with raw ids. The json argument carries relId, factorType and, per
 * lookup, factorId, and is changed in place.
 */
package com.cydavio.engine.form.service;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.engine.form.api.IFormFactorExpressionService;
import com.cydavio.engine.form.api.IFormFactorRefService;
import com.cydavio.engine.form.api.IFormFactorService;
import com.cydavio.engine.form.common.FactorExpressionUtil;
import com.cydavio.engine.form.domain.FormFactor;
import com.cydavio.engine.form.processor.build.AbstractFactor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 通过影响因素表达式判断影响因素是否生效
 *
 */
@Service
public class FormFactorExpressionServiceImpl implements IFormFactorExpressionService {

    private static final Logger log = LoggerFactory.getLogger(FormFactorExpressionServiceImpl.class);

    /** 影响因素实例获取 */
    @Autowired
    private IFormFactorRefService formFactorRefService;
    @Autowired
    private IFormFactorService formFactorService;


    @Override
    public boolean isShowCurrentElement(String factors, JSONObject paramJson, Long id, String foctorType) {
        if (StringUtils.isNotEmpty(factors)) {
            paramJson.put("relId", id);
            paramJson.put("factorType", foctorType);
            if (!getFactorResultByExpression(factors, paramJson)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 根据影响因素表达式和路径判断当前元素展示状态
     *
     * @param factorsExpression 影响因素表达式
     * @param json 部分路径信息
     * @return 是否生效
     */
    @Override
    public boolean getFactorResultByExpression(String factorsExpression, JSONObject json) {
        // 中缀表达式转后缀表达式（逆波兰表达式）
        List<String> list = FactorExpressionUtil.dealMiddleExpression(factorsExpression);

        // 后缀表达式处理
        return dealSuffixExpression(list, json);
    }

    /**
     * 计算后缀表达式
     *
     * 栈操作，遇到符号，执行计算
     *
     * @param suffixExpressionList 后缀表达式列表
     * @return 计算结果
     */
    private boolean dealSuffixExpression(List<String> suffixExpressionList, JSONObject json) {
        // Used as a stack: push and pop both work on the head.
        Deque<Object> stackDeque = new ArrayDeque<>();
        for (String suffixExpression : suffixExpressionList) {
            // 入栈条件:影响因素、!符号
            // 出栈条件:& |
            if (FactorExpressionUtil.isOperatorExceptNot(suffixExpression) && stackDeque.size() >= 2) {
                // Arguments are evaluated left to right, so the first pop is the top entry; for
                // postfix "1 2 &" objectOne is "2" and objectTwo is "1", which does not affect &
                // or |.
                stackDeque.push(calculationExpression(stackDeque.pop(), stackDeque.pop(), suffixExpression, json));
            } else if ("!".equals(suffixExpression) && !stackDeque.isEmpty()) {
                // ! replaces the top entry with its negation, for example postfix "3 !" yields the
                // inverse of factor 3.
                stackDeque.push(calculationExpression(stackDeque.pop(), suffixExpression, json));
            } else {
                stackDeque.push(suffixExpression);
            }
        }

        // 最后栈中保留一个计算结果
        if (!stackDeque.isEmpty()) {
            // Only the top entry is read; a lone id such as "5" is resolved here, and a Boolean
            // passes through unchanged.
            Object pop = stackDeque.pop();
            return calculationExpression(pop, json);
        }
        // An empty postfix list makes the expression false.
        return false;
    }

    /**
     * 计算表达式
     *
     * @param objectOne 出栈元素1
     * @param objectTwo 出栈元素2
     * @param operator 计算符号
     * @return 返回计算结果
     */
    private boolean calculationExpression(Object objectOne, Object objectTwo, String operator, JSONObject factorInfo) {
        // Entries that are neither Boolean nor String keep the default false.
        boolean dataOne = false;
        boolean dataTwo = false;
        // 如果是布尔值，则直接取布尔值计算
        if (objectOne instanceof Boolean) {
            dataOne = Boolean.parseBoolean(objectOne.toString());
        }
        if (objectTwo instanceof Boolean) {
            dataTwo = Boolean.parseBoolean(objectTwo.toString());
        }
        // 表达式，则通过影响因素判断真假
        if (objectOne instanceof String) {
            dataOne = getFactorResultStatus(objectOne.toString(), factorInfo);
        }
        if (objectTwo instanceof String) {
            dataTwo = getFactorResultStatus(objectTwo.toString(), factorInfo);
        }
        if ("&".equals(operator)) {
            return dataOne && dataTwo;
        }
        // Any operator other than "&" is treated as or.
        return dataOne || dataTwo;
    }

    /**
     * 计算表达式
     *
     * @param objectOne 出栈元素
     * @return 返回计算结果
     */
    private boolean calculationExpression(Object objectOne, JSONObject factorInfo) {
        // A null operator means no negation, so the entry's own truth value is returned.
        return calculationExpression(objectOne, null, factorInfo);
    }

    /**
     * 计算表达式
     *
     * @param objectOne 出栈元素
     * @return 返回计算结果
     */
    private boolean calculationExpression(Object objectOne, String operator, JSONObject factorInfo) {
        // Shared by the ! step and the final read; only "!" inverts the result.
        boolean dataOne = false;
        // 如果是布尔值，则直接取布尔值计算
        if (objectOne instanceof Boolean) {
            dataOne = Boolean.parseBoolean(objectOne.toString());
        }
        // 表达式，则通过影响因素判断真假
        if (objectOne instanceof String) {
            dataOne = getFactorResultStatus(objectOne.toString(), factorInfo);
        }
        // 处理非
        if ("!".equals(operator)) {
            return !dataOne;
        }
        return dataOne;
    }

    /**
     * 获取影响因素返回布尔值
     *
     * @param element 影响因素
     * @param json 包含部分路径信息：relId、factorType，构造条件：factorId
     * @return 计算结果
     */
    private boolean getFactorResultStatus(String element, JSONObject json) {
        // 配置值是否包含真实值
        boolean result = true;
        // The operand must be numeric text; any other token makes parseLong throw.
        Long factorId = Long.parseLong(element);
        // 获取配置值
        json.put("factorId", factorId);
        JSONObject factorRel = formFactorRefService.getFactorRel(json);
        // The config value is looked up under the factor id as text, matching the key getFactorRel
        // writes.
        String factorConfigValue = factorRel.getString(StringUtils.killNull(factorId));
        // 获取真实值
        JSONObject factorRealValue = getFactorValue(factorId, json);
        // 不为空时调用值比较
        if (StringUtils.isNotEmpty(factorConfigValue) && StringUtils.isNotEmpty(factorRealValue)) {
            // This is a plain substring test: config "A,B" with a real value "B" gives true, and
            // so does config "AB" with "A".
            result = factorConfigValue.contains(StringUtils.killNull(factorRealValue.getString(StringUtils.killNull(factorId))));
        }
        return result;
    }

    /**
     * 获取真实值
     *
     * @param factorId 影响因素id
     * @param factorInfo 构造影响因素需要的数据信息
     * @return 影响因素真实值
     */
    private JSONObject getFactorValue(Long factorId, JSONObject factorInfo) {
        JSONObject info = new JSONObject();
        FormFactor formFactor = formFactorService.selectFormFactorById(factorId);
        // The row's class name selects the AbstractFactor implementation that computes the real
        // value from the json.
        String className = formFactor.getClassName();
        try {
            // The class needs a public no-argument constructor and must extend AbstractFactor; a
            // new instance is built on every lookup.
            AbstractFactor processor = (AbstractFactor) Class.forName(className).getDeclaredConstructor().newInstance();
            info.put(StringUtils.killNull(factorId), processor.getFactorValue(factorInfo));
        } catch (Exception e) {
            // On any reflection or factor failure, the error is logged and info is returned
            // without an entry for the id.
            log.error("获取影响因素信息失败" + className + "：{}", e.getLocalizedMessage(), e);
        }
        return info;
    }
}
