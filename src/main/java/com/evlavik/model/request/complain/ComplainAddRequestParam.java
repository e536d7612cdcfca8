/*
 * Carries a complaint's record id, name and content as free strings. There are no length or null
 * checks, so empty or missing values are possible.
 */
package com.evlavik.model.request.complain;

import java.io.Serializable;

/**
 * 投诉接口的request参数对象
 */
public class ComplainAddRequestParam implements Serializable {
	private static final long serialVersionUID = -1628680024061062390L;

	private String recordId;
	private String name;
	private String content;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
