/*
 * Describes one configurable form property: its code and name, its default HTML input type, a
 * front-end event code, validation rules as JSON text, the classes and columns it depends on for
 * itself and for its page value, a default value, a special layout type, a default read/write
 * flag, where the property comes from, and its status. Every attribute other than the id is plain
 * text, so the JSON rule and the class names are neither parsed nor checked here. It inherits a
 * remark and Serializable from BaseEntity.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 属性配置对象
 **/
public class FormPropConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 自增标识
     */
    private Long id;

    /**
     * 属性编码
     */
    private String propCode;

    /**
     * 属性名称
     */
    private String propName;

    /**
     * 默认html类型
     */
    private String htmlType;

    /**
     * 前端动态响应事件编码
     */
    private String htmlDealCode;

    /**
     * 校验规则json
     */
    private String checkRule;

    /**
     * 依赖类名
     */
    private String dependClass;

    /**
     * 依赖类对应列
     */
    private String dependField;

    /**
     * 页面值的依赖类名
     */
    private String valueDependClass;

    /**
     * 页面值的依赖类对应列
     */
    private String valueDependField;

    /**
     * 默认值
     */
    private String defaultValue;

    /**
     * 元素特殊展示类型
     */
    private String layOutType;

    /**
     * 默认读写标志
     */
    private String rwTag;

    /**
     * 属性来源
     */
    private String propSource;

    /**
     * 属性状态
     */
    private String propStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPropCode() {
        return propCode;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getHtmlType() {
        return htmlType;
    }

    public void setHtmlType(String htmlType) {
        this.htmlType = htmlType;
    }

    public String getHtmlDealCode() {
        return htmlDealCode;
    }

    public void setHtmlDealCode(String htmlDealCode) {
        this.htmlDealCode = htmlDealCode;
    }

    public String getCheckRule() {
        return checkRule;
    }

    /**
     * checkRule is stored as raw JSON text; this setter accepts any text, whether it is
     * well-formed JSON or not.
     */
    public void setCheckRule(String checkRule) {
        this.checkRule = checkRule;
    }

    public String getDependClass() {
        return dependClass;
    }

    /**
     * dependClass and dependField form a pair naming a class and one of its columns. Nothing stops
     * one of them being set while the other is left null.
     */
    public void setDependClass(String dependClass) {
        this.dependClass = dependClass;
    }

    public String getDependField() {
        return dependField;
    }

    public void setDependField(String dependField) {
        this.dependField = dependField;
    }

    public String getValueDependClass() {
        return valueDependClass;
    }

    /**
     * valueDependClass and valueDependField are a second, separate pair that applies to the page
     * value rather than to the property itself, so they can name a different class and column.
     */
    public void setValueDependClass(String valueDependClass) {
        this.valueDependClass = valueDependClass;
    }

    public String getValueDependField() {
        return valueDependField;
    }

    public void setValueDependField(String valueDependField) {
        this.valueDependField = valueDependField;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getLayOutType() {
        return layOutType;
    }

    public void setLayOutType(String layOutType) {
        this.layOutType = layOutType;
    }

    public String getRwTag() {
        return rwTag;
    }

    /**
     * rwTag holds only the default read/write flag as text, and any value is accepted.
     */
    public void setRwTag(String rwTag) {
        this.rwTag = rwTag;
    }

    public String getPropSource() {
        return propSource;
    }

    public void setPropSource(String propSource) {
        this.propSource = propSource;
    }

    public String getPropStatus() {
        return propStatus;
    }

    public void setPropStatus(String propStatus) {
        this.propStatus = propStatus;
    }
}
