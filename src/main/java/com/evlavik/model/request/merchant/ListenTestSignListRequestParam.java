/*
 * Requests a page of trial sign-ups that belong to one merchant, with paging held in a nested
 * PaginationBaseObject.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 试听报名列表接口的request参数对象
 */
public class ListenTestSignListRequestParam implements Serializable {
	private static final long serialVersionUID = 7033771630694632063L;

	private PaginationBaseObject pagination;
	/**
	 * The name is the same as the member-keyed recordId in nearby requests, but here it holds a
	 * merchant id, so values from those requests do not carry over.
	 */
	private String recordId;//商家id

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
