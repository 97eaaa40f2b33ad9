/*
 * Serializable DTO for one mapping from a source message attribute to a target attribute, holding
 * ids, codes, parent ids, type and a children list that can nest entries as a tree. Lombok
 * generates accessors, equals, hashCode, toString and the no-argument constructor; the two
 * explicit constructors fill the identity and hierarchy fields and leave the rest for setters.
 */
package com.cydavio.engine.integrate.domain.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 消息映射属性 数据传输对象
 */
@NoArgsConstructor
@Data
public class EngineMessageTransAttrsDto implements Serializable {

	/**
	 * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 消息属性映射id
	 */
	private String messageTransAttrsId;

	/**
	 * 消息映射id
	 */
	private String engineMessageTransId;

	/**
	 * 原属性标识Id
	 */
	private String sourceMessageAttrsId;

	/**
	 * 目标属性标识Id
	 */
	private String convertMessageAttrsId;

	/**
	 * 属性映射处理器
	 */
	private String transAttrsHandlerClass;

	/**
	 * 映射全路径
	 */
	private String convertFullPath;

	/**
	 * 映射依赖字段
	 */
	private String transDependField;

	/**
	 * 附加属性编码
	 */
	private String attachAttrsCode;

	/**
	 * 原属性标识
	 */
	private String sourceMessageAttrsCode;

	/**
	 * 目标属性标识
	 */
	private String convertMessageAttrsCode;

	/**
	 * 原父级属性id
	 */
	private String sourceParentAttrsId;

	/**
	 * 目标父级属性id
	 */
	private String convertParentAttrsId;

	/**
	 * 属性类型
	 */
	private String messageAttrsType;

	/**
	 * 子属性列表
	 */
	private List<EngineMessageTransAttrsDto> children;

	/**
	 * 消息属性映射构造函数（不含映射全路径）
	 */
	public EngineMessageTransAttrsDto(
			String messageTransAttrsId,
			String sourceMessageAttrsId,
			String convertMessageAttrsId,
			String sourceMessageAttrsCode,
			String convertMessageAttrsCode,
			String sourceParentAttrsId,
			String convertParentAttrsId,
			String messageAttrsType) {

		// Leaves engineMessageTransId, transAttrsHandlerClass, convertFullPath, transDependField,
		// attachAttrsCode and children null, so callers needing them must use the setters.
		this.messageTransAttrsId = messageTransAttrsId;
		this.sourceMessageAttrsId = sourceMessageAttrsId;
		this.convertMessageAttrsId = convertMessageAttrsId;
		this.sourceMessageAttrsCode = sourceMessageAttrsCode;
		this.convertMessageAttrsCode = convertMessageAttrsCode;
		// Parent ids are stored as given; children is not built from them here.
		this.sourceParentAttrsId = sourceParentAttrsId;
		this.convertParentAttrsId = convertParentAttrsId;
		this.messageAttrsType = messageAttrsType;
	}

	/**
	 * 消息属性映射构造函数
	 */
	public EngineMessageTransAttrsDto(
			String messageTransAttrsId,
			String sourceMessageAttrsId,
			String convertMessageAttrsId,
			String sourceMessageAttrsCode,
			String convertMessageAttrsCode,
			String sourceParentAttrsId,
			String convertParentAttrsId,
			String messageAttrsType, String convertFullPath) {

		this.messageTransAttrsId = messageTransAttrsId;
		this.sourceMessageAttrsId = sourceMessageAttrsId;
		this.convertMessageAttrsId = convertMessageAttrsId;
		this.sourceMessageAttrsCode = sourceMessageAttrsCode;
		this.convertMessageAttrsCode = convertMessageAttrsCode;
		this.sourceParentAttrsId = sourceParentAttrsId;
		this.convertParentAttrsId = convertParentAttrsId;
		this.messageAttrsType = messageAttrsType;
		// This is the one difference from the shorter constructor; all nine parameters are
		// Strings, so passing them in the wrong order still compiles.
		this.convertFullPath = convertFullPath;
	}
}
