/*
 * Holds one business component record: an auto-increment id, code, name, version, status and
 * creation date, plus the remark inherited from BaseEntity. FormBusinessComp repeats these fields
 * and adds page component details. Version and status are free text, and their values are not
 * checked.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 业务组件对象
 **/
public class FormModule extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 自增标识
     */
    private Long id;

    /**
     * 组件编码
     */
    private String moduleCode;

    /**
     * 组件名称
     */
    private String moduleName;

    /**
     * 组件版本
     */
    private String moduleLevel;

    /**
     * 组件状态
     */
    private String moduleStatus;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date gmtCreate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getModuleLevel() {
        return moduleLevel;
    }

    public void setModuleLevel(String moduleLevel) {
        this.moduleLevel = moduleLevel;
    }

    public String getModuleStatus() {
        return moduleStatus;
    }

    public void setModuleStatus(String moduleStatus) {
        this.moduleStatus = moduleStatus;
    }

    /**
     * Returns the stored Date itself, not a copy. Jackson renders it as yyyy-MM-dd in JSON, so the
     * time part is not shown.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
