/*
 * Holds one business scene: an auto-increment id, scene code and name, business type code,
 * category code, version, status and creation date, plus the inherited remark. FormPageComp
 * carries a scene's name, business type and category next to a template. Codes, version and status
 * are plain text, and their values are not checked.
 */
package com.cydavio.engine.form.domain;

import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 业务场景对象
 **/
public class FormScene extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 自增标识
     */
    private Long id;

    /**
     * 场景编码
     */
    private String sceneCode;

    /**
     * 场景名称
     */
    private String sceneName;

    /**
     * 业务类型编码
     */
    private String serviceTypeCode;

    /**
     * 目录编码
     */
    private String categoryCode;

    /**
     * 场景版本
     */
    private String sceneLevel;

    /**
     * 场景状态
     */
    private String sceneStatus;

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

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getServiceTypeCode() {
        return serviceTypeCode;
    }

    /**
     * serviceTypeCode and categoryCode are independent strings; nothing here ties a category to a
     * business type.
     */
    public void setServiceTypeCode(String serviceTypeCode) {
        this.serviceTypeCode = serviceTypeCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSceneLevel() {
        return sceneLevel;
    }

    public void setSceneLevel(String sceneLevel) {
        this.sceneLevel = sceneLevel;
    }

    public String getSceneStatus() {
        return sceneStatus;
    }

    public void setSceneStatus(String sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller's changes show up here. Jackson
     * writes it as yyyy-MM-dd, which drops the time.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
