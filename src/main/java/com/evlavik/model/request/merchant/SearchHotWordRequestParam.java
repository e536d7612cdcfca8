/*
 * Carries one record id for the search-history request.
 */
package com.evlavik.model.request.merchant;

import java.io.Serializable;

/**
 * 搜索历史接口的request参数对象
 */
public class SearchHotWordRequestParam implements Serializable {
	private static final long serialVersionUID = 6563220388720113258L;

	private String recordId;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
