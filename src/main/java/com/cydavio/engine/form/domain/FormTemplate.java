/*
 * Holds one page template: an auto-increment id, template code, name, version, status and creation
 * date, plus the inherited remark. FormTemplateModuleRel points at it through tmplId, and
 * FormPageComp repeats these fields next to scene data. Version and status are free text.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 页面模板对象
 **/
public class FormTemplate extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 自增标识
     */
    private Long id;

    /**
     * 模板编码
     */
    private String tmplCode;

    /**
     * 模板名称
     */
    private String tmplName;

    /**
     * 模板版本
     */
    private String tmplLevel;

    /**
     * 模板状态
     */
    private String tmplStatus;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date gmtCreate;

    /**
     * id is a boxed Long and stays null until it is set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTmplCode() {
        return tmplCode;
    }

    public void setTmplCode(String tmplCode) {
        this.tmplCode = tmplCode;
    }

    public String getTmplName() {
        return tmplName;
    }

    public void setTmplName(String tmplName) {
        this.tmplName = tmplName;
    }

    public String getTmplLevel() {
        return tmplLevel;
    }

    public void setTmplLevel(String tmplLevel) {
        this.tmplLevel = tmplLevel;
    }

    public String getTmplStatus() {
        return tmplStatus;
    }

    public void setTmplStatus(String tmplStatus) {
        this.tmplStatus = tmplStatus;
    }

    /**
     * Returns the stored Date itself, not a copy. JSON output uses yyyy-MM-dd, so the time part is
     * left out.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
