/*
 * Requests a page of the merchants a member has signed up with, using a nested
 * PaginationBaseObject for paging.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 已报名商家列表接口的request参数对象
 */
public class SignupMerchantListRequestParam implements Serializable {
	private static final long serialVersionUID = -4072453048275048186L;

	private PaginationBaseObject pagination;
	/**
	 * Here the id is a member id, not the merchant id that the same field name carries in other
	 * requests.
	 */
	private String recordId;//会员id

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
