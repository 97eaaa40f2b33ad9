/*
 * Holds one form property together with the business component and page template it belongs to, as
 * a mutable bean with a getter and setter per field and a single-line toString. Every identifier,
 * including propId, moduleId and templateId, is kept as a String. All fields except propId carry
 * an @Excel label, and the two timestamps also carry a Jackson @JsonFormat date pattern.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 原子组件对象
 **/

public class FormAtomicComp extends BaseEntity {
    /**
     * Fixed serialization version id for this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 表单组件标识
     */
    private String propId;
    /**
     * 属性编码
     */
    @Excel(name = "属性编码")
    private String propCode;
    /**
     * 属性名称
     */
    @Excel(name = "属性名称")
    private String propName;
    /**
     * 默认html类型
     */
    @Excel(name = "默认html类型")
    private String propType;
    @Excel(name = "属性来源")
    private String propSource;
    /**
     * 属性版本
     */
    @Excel(name = "属性版本")
    private String propLevel;
    /**
     * 属性状态
     */
    @Excel(name = "属性状态")
    private String propStatus;
    /**
     * 组件标识
     */
    @Excel(name = "业务组件标识")
    private String moduleId;
    /**
     * 组件code
     */
    @Excel(name = "业务组件编码")
    private String moduleCode;
    /**
     * 组件名称
     */
    @Excel(name = "业务组件名称")
    private String moduleName;
    /**
     * 页面组件标识
     */
    @Excel(name = "页面组件标识")
    private String templateId;

    /**
     * 页面组件code
     */
    @Excel(name = "页面组件编码")
    private String templateCode;
    /**
     * 页面组件name
     */
    @Excel(name = "页面组件名称")
    private String templateName;

    /**
     * 读写标签 01必填,02只读,03动态必填,04展示,05隐藏
     */
    @Excel(name = "01必填02只读03动态必填04展示05隐藏")
    private String rwTag;
    /**
     * 依赖类名
     */
    @Excel(name = "源值获取方式",readConverterExp = "c=lass处理")
    private String dependClass;
    /**
     * 依赖类对应列
     */
    @Excel(name = "依赖的列/路径等")
    private String dependField;
    /**
     * 页面值的依赖类名
     */
    @Excel(name = "页面值获取",readConverterExp = "c=lass")
    private String valueDependClass;
    /**
     * 页面值的依赖类对应列
     */
    @Excel(name = "获取来源code")
    private String valueDependField;
    /**
     * 校验规则json--电话号码、邮箱、字段长度等
     */
    @Excel(name = "校验规则json--电话号码、邮箱、字段长度等")
    private String checkRule;
    /**
     * 前端提供动态编码
     */
    @Excel(name = "前端动态响应事件编码(由前端提供码表)")
    private String htmlDealCode;
    /**
     * 前端提供动态编码的参数集合处理类
     */
    @Excel(name = "前端动态响应事件编码参数集合处理类(格式前端提供样例)")
    private String htmlDealCodeClass;
    /**
     * 默认值
     */
    @Excel(name = "默认值(select)")
    private String defaultValue;
    /**
     * 元素特殊展示类型
     */
    @Excel(name = "元素特殊展示类型")
    private String layOutType;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;
    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropType() {
        return propType;
    }

    public void setPropType(String propType) {
        this.propType = propType;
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

    /**
     * rwTag holds its code as text, so comparisons against it must use strings such as "01", not
     * numbers. The setter accepts any value, including ones outside the documented codes.
     */
    public String getRwTag() {
        return rwTag;
    }

    public void setRwTag(String rwTag) {
        this.rwTag = rwTag;
    }

    /**
     * dependClass and dependField are set independently; nothing in this class keeps the pair
     * consistent.
     */
    public String getDependClass() {
        return dependClass;
    }

    public void setDependClass(String dependClass) {
        this.dependClass = dependClass;
    }

    public String getDependField() {
        return dependField;
    }

    public void setDependField(String dependField) {
        this.dependField = dependField;
    }

    /**
     * The same holds for valueDependClass and valueDependField, which are set and read separately.
     */
    public String getValueDependClass() {
        return valueDependClass;
    }

    public void setValueDependClass(String valueDependClass) {
        this.valueDependClass = valueDependClass;
    }

    public String getValueDependField() {
        return valueDependField;
    }

    public void setValueDependField(String valueDependField) {
        this.valueDependField = valueDependField;
    }

    /**
     * checkRule is kept as raw text and is neither parsed nor validated here.
     */
    public String getCheckRule() {
        return checkRule;
    }

    public void setCheckRule(String checkRule) {
        this.checkRule = checkRule;
    }

    public String getHtmlDealCode() {
        return htmlDealCode;
    }

    public void setHtmlDealCode(String htmlDealCode) {
        this.htmlDealCode = htmlDealCode;
    }

    public String getHtmlDealCodeClass() {
        return htmlDealCodeClass;
    }

    public void setHtmlDealCodeClass(String htmlDealCodeClass) {
        this.htmlDealCodeClass = htmlDealCodeClass;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this entity. Jackson
     * serializes it with the yyyy-MM-dd pattern, so an afternoon timestamp is written as just its
     * date.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date reference as given, so later changes to that object show up here.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Like gmtCreate, the stored object is shared with the caller, and Jackson writes only its
     * date part.
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getLayOutType() {
        return layOutType;
    }

    public void setLayOutType(String layOutType) {
        this.layOutType = layOutType;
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

    public String getPropLevel() {
        return propLevel;
    }

    public void setPropLevel(String propLevel) {
        this.propLevel = propLevel;
    }

    /**
     * moduleId is a String here, while FormModulePropRel keeps moduleId as a Long, so values
     * moving between the two need a conversion.
     */
    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * templateId, templateCode and templateName are set separately; nothing links them to each
     * other or to the module fields.
     */
    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Concatenates every field declared in this class on one line, and fields inherited from
     * BaseEntity are not included. String values are wrapped in single quotes, and a null becomes
     * the text null inside them: a null propCode prints as propCode='null'. The two dates appear
     * unquoted in Date.toString form.
     */
    @Override
    public String toString() {
        return "FormAtomicComp{" +
                "propId='" + propId + '\'' +
                ", propCode='" + propCode + '\'' +
                ", propName='" + propName + '\'' +
                ", propType='" + propType + '\'' +
                ", propSource='" + propSource + '\'' +
                ", propLevel='" + propLevel + '\'' +
                ", propStatus='" + propStatus + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", moduleCode='" + moduleCode + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", templateId='" + templateId + '\'' +
                ", templateCode='" + templateCode + '\'' +
                ", templateName='" + templateName + '\'' +
                ", rwTag='" + rwTag + '\'' +
                ", dependClass='" + dependClass + '\'' +
                ", dependField='" + dependField + '\'' +
                ", valueDependClass='" + valueDependClass + '\'' +
                ", valueDependField='" + valueDependField + '\'' +
                ", checkRule='" + checkRule + '\'' +
                ", htmlDealCode='" + htmlDealCode + '\'' +
                ", htmlDealCodeClass='" + htmlDealCodeClass + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                ", layOutType='" + layOutType + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                '}';
    }
}
