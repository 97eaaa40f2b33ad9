/*
 * Links one property to one component and carries settings kept per link: order, layout, hint,
 * custom HTML, read-write code, HTML type, linkage and check rules, factors and display type.
 * Unlike FormAtomicComp, id, moduleId and propId here are Long values, and sequence is an Integer.
 * It is a plain mutable bean with a getter and setter per field and a multi-line toString built
 * with ToStringBuilder.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 组件与属性关联关系对象
 **/
public class FormModulePropRel extends BaseEntity {
    /**
     * Fixed serialization version id for this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增标识
     */
    private Long id;
    /**
     * 组件id(组件表主键标识)
     */
    @Excel(name = "组件id(组件表主键标识)")
    private Long moduleId;
    /**
     * 元素id
     */
    @Excel(name = "元素id", readConverterExp = "元=素表主键标识")
    private Long propId;
    /**
     * 顺序
     */
    @Excel(name = "顺序")
    private Integer sequence;
    /**
     * 行列排版
     */
    @Excel(name = "行列排版", readConverterExp = "占=几列")
    private String layout;
    /**
     * 提示信息
     */
    @Excel(name = "提示信息", readConverterExp = "例=如请输入某某信息")
    private String hintMsg;
    /**
     * 定制显示html
     */
    @Excel(name = "定制显示HTML")
    private String customHtml;
    /**
     * 读写标签 01必填,02只读,03动态必填,04展示,05隐藏
     */
    @Excel(name = "01必填02只读03动态必填04展示05隐藏")
    private String rwTag;

    /**
     * 元素html类型
     */
    @Excel(name = "个性html类型")
    private String htmlType;
    /**
     * 组件元素联动规则设置
     */
    @Excel(name = "组件元素联动规则设置")
    private String linkageRule;
    /**
     * 元素个性校验规则json
     */
    @Excel(name = "个性校验规则json")
    private String checkRule;

    /**
     * 影响因素
     */
    @Excel(name = "影响因素")
    private String factors;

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
     * 最后修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "最后修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * moduleId and propId are boxed Long values and may be null; unboxing an unset one into a long
     * throws NullPointerException.
     */
    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getPropId() {
        return propId;
    }

    public void setPropId(Long propId) {
        this.propId = propId;
    }

    /**
     * sequence is a boxed Integer, so an unset order is null rather than 0, and any sorting on it
     * has to allow for null.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getHintMsg() {
        return hintMsg;
    }

    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
    }

    public String getCustomHtml() {
        return customHtml;
    }

    public void setCustomHtml(String customHtml) {
        this.customHtml = customHtml;
    }

    public String getRwTag() {
        return rwTag;
    }

    public void setRwTag(String rwTag) {
        this.rwTag = rwTag;
    }

    public String getHtmlType() {
        return htmlType;
    }

    public void setHtmlType(String htmlType) {
        this.htmlType = htmlType;
    }

    /**
     * linkageRule and checkRule are stored exactly as given; this class neither parses nor checks
     * them.
     */
    public String getLinkageRule() {
        return linkageRule;
    }

    public void setLinkageRule(String linkageRule) {
        this.linkageRule = linkageRule;
    }

    public String getCheckRule() {
        return checkRule;
    }

    public void setCheckRule(String checkRule) {
        this.checkRule = checkRule;
    }

    public String getFactors() {
        return factors;
    }

    public void setFactors(String factors) {
        this.factors = factors;
    }

    /**
     * Returns the stored Date object itself; Jackson writes it with the yyyy-MM-dd pattern, so
     * only its date part appears in JSON.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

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

    /**
     * ToStringBuilder with MULTI_LINE_STYLE starts the output with the class name and identity
     * hash code, then puts each appended name=value pair on its own line. A null value prints as
     * <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("moduleId", getModuleId())
                .append("propId", getPropId())
                .append("sequence", getSequence())
                .append("layout", getLayout())
                .append("hintMsg", getHintMsg())
                .append("customHtml", getCustomHtml())
                .append("rwTag", getRwTag())
                .append("htmlType", getHtmlType())
                .append("linkageRule", getLinkageRule())
                .append("checkRule", getCheckRule())
                .append("factors", getFactors())
                .append("gmtCreate", getGmtCreate())
                .append("gmtModified", getGmtModified())
                .toString();
    }
}
