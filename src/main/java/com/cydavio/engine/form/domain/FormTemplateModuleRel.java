/*
 * Places one component inside one template. tmplId and moduleId choose the pair, parentModule
 * nests the component under another one and is empty at the top level, and sequence orders
 * siblings. It also records the factors, a handler class name, a link code and URL, a display
 * name, a view code and a processing type for that placement. Unlike the other form objects it
 * does not extend BaseEntity, so it has no remark and is not Serializable.
 */
package com.cydavio.engine.form.domain;

/**
 * 模板与组件关联关系对象
 **/
public class FormTemplateModuleRel {

    /**
     * 自增标识
     */
    private Long id;

    /**
     * 模板id
     */
    private Long tmplId;

    /**
     * 组件id
     */
    private Long moduleId;

    /**
     * 上级组件id，顶层为空
     */
    private String parentModule;

    /**
     * 顺序
     */
    private Integer sequence;

    /**
     * 影响因素
     */
    private String factors;

    /**
     * 组件处理类
     */
    private String className;

    /**
     * 跳转关联编码
     */
    private String receiptRelCode;

    /**
     * 跳转关联地址
     */
    private String receiptRelUrl;

    /**
     * 组件显示名称
     */
    private String moduleName;

    /**
     * 视图编码
     */
    private String viewCode;

    /**
     * 处理类型
     */
    private String dealType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTmplId() {
        return tmplId;
    }

    public void setTmplId(Long tmplId) {
        this.tmplId = tmplId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getParentModule() {
        return parentModule;
    }

    /**
     * parentModule is text while moduleId is a Long, so a parent reference has to be converted
     * before it can match a moduleId value.
     */
    public void setParentModule(String parentModule) {
        this.parentModule = parentModule;
    }

    public Integer getSequence() {
        return sequence;
    }

    /**
     * sequence is a boxed Integer and may be null, so any code that unboxes it must handle null.
     */
    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getFactors() {
        return factors;
    }

    public void setFactors(String factors) {
        this.factors = factors;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getReceiptRelCode() {
        return receiptRelCode;
    }

    public void setReceiptRelCode(String receiptRelCode) {
        this.receiptRelCode = receiptRelCode;
    }

    public String getReceiptRelUrl() {
        return receiptRelUrl;
    }

    public void setReceiptRelUrl(String receiptRelUrl) {
        this.receiptRelUrl = receiptRelUrl;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * This moduleName is the name shown for this one placement and is stored separately from the
     * component's own name.
     */
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }
}
