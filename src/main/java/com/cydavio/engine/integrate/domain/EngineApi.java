/*
 * Plain data holder describing one API endpoint: its id, URL, name, system type, request method
 * and content type, all as Strings. Lombok supplies the no-arg constructor plus equals, hashCode
 * and toString, and the hand-written accessors take the place of the ones Lombok would generate,
 * since Lombok skips a method that already exists. Because callSuper is false, equals and hashCode
 * compare only the six fields declared here and ignore whatever BaseEntity holds.
 */
package com.cydavio.engine.integrate.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * 统一接口对象
 *
 **/
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@Getter
@Setter
public class EngineApi extends BaseEntity implements Serializable {
	/**
	 * Fixed serialization version, so serialized copies stay readable across rebuilds while the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;


	/** ID */
	@Excel(name = "ID")
	private String engineApiId;
	/** URL */
	@Excel(name = "URL")
	private String engineApiUrl;
	/** API名称 */
	@Excel(name = "API名称")
	private String engineApiName;
	/** API系统类型 */
	@Excel(name = "API系统类型")
	private String engineApiSysType;
	/** 请求方式 */
	@Excel(name = "请求方式")
	private String engineApiMethod;
	/** 传参格式 */
	@Excel(name = "传参格式")
	private String engineApiContentType;

	public String getEngineApiId() {
		return engineApiId;
	}

	public String getEngineApiUrl() {
		return engineApiUrl;
	}

	public String getEngineApiName() {
		return engineApiName;
	}

	public String getEngineApiSysType() {
		return engineApiSysType;
	}

	public String getEngineApiMethod() {
		return engineApiMethod;
	}

	public String getEngineApiContentType() {
		return engineApiContentType;
	}

	public void setEngineApiId(String engineApiId) {
		this.engineApiId = engineApiId;
	}

	public void setEngineApiUrl(String engineApiUrl) {
		this.engineApiUrl = engineApiUrl;
	}

	public void setEngineApiName(String engineApiName) {
		this.engineApiName = engineApiName;
	}

	public void setEngineApiSysType(String engineApiSysType) {
		this.engineApiSysType = engineApiSysType;
	}

	public void setEngineApiMethod(String engineApiMethod) {
		this.engineApiMethod = engineApiMethod;
	}

	public void setEngineApiContentType(String engineApiContentType) {
		this.engineApiContentType = engineApiContentType;
	}
}
