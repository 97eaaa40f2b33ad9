/*
 * Record of one message conversion: which API and message id a payload came from, which API and
 * message id it was converted to, the message structure before and after, and the id of the
 * conversion rule applied. It carries data only, with no logic tying its fields together. Lombok
 * adds the no-arg constructor, equals, hashCode and toString, while the explicit accessors replace
 * the ones Lombok would generate.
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
 * API报文转换记录对象
 *
 */
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@Getter
@Setter
public class EngineApiTransLog extends BaseEntity implements Serializable {
	/**
	 * Kept fixed at 1 so Java serialization treats rebuilt classes as the same version.
	 */
	private static final long serialVersionUID = 1L;


	/** 报文属性ID */
	@Excel(name = "报文属性ID")
	private String apiTransLogId;
	/** 转换前API */
	@Excel(name = "转换前API")
	private String sourceEngineApiId;
	/** 转换后API */
	@Excel(name = "转换后API")
	private String convertEngineApiId;
	/** 转换前报文ID */
	@Excel(name = "转换前报文ID")
	private String sourceEngineMessageId;
	/** 转换后报文ID */
	@Excel(name = "转换后报文ID")
	private String convertEngineMessageId;
	/** 转换前报文结构 */
	@Excel(name = "转换前报文结构")
	private String sourceTransMessage;
	/** 转换后报文结构 */
	@Excel(name = "转换后报文结构")
	private String convertTransMessage;
	/** 报文转换规则ID */
	@Excel(name = "报文转换规则ID")
	private String engineMessageTransId;

	/**
	 * equals and hashCode use only the eight fields of this class because callSuper is false, so
	 * two logs that differ only in BaseEntity data compare equal.
	 */
	public String getApiTransLogId() {
		return apiTransLogId;
	}

	public String getSourceEngineApiId() {
		return sourceEngineApiId;
	}

	public String getConvertEngineApiId() {
		return convertEngineApiId;
	}

	public String getSourceEngineMessageId() {
		return sourceEngineMessageId;
	}

	public String getConvertEngineMessageId() {
		return convertEngineMessageId;
	}

	/**
	 * The before and after structures are free-form Strings, and nothing here checks that they
	 * match the message ids stored beside them.
	 */
	public String getSourceTransMessage() {
		return sourceTransMessage;
	}

	public String getConvertTransMessage() {
		return convertTransMessage;
	}

	public String getEngineMessageTransId() {
		return engineMessageTransId;
	}

	public void setApiTransLogId(String apiTransLogId) {
		this.apiTransLogId = apiTransLogId;
	}

	public void setSourceEngineApiId(String sourceEngineApiId) {
		this.sourceEngineApiId = sourceEngineApiId;
	}

	public void setConvertEngineApiId(String convertEngineApiId) {
		this.convertEngineApiId = convertEngineApiId;
	}

	public void setSourceEngineMessageId(String sourceEngineMessageId) {
		this.sourceEngineMessageId = sourceEngineMessageId;
	}

	public void setConvertEngineMessageId(String convertEngineMessageId) {
		this.convertEngineMessageId = convertEngineMessageId;
	}

	public void setSourceTransMessage(String sourceTransMessage) {
		this.sourceTransMessage = sourceTransMessage;
	}

	public void setConvertTransMessage(String convertTransMessage) {
		this.convertTransMessage = convertTransMessage;
	}

	public void setEngineMessageTransId(String engineMessageTransId) {
		this.engineMessageTransId = engineMessageTransId;
	}
}
