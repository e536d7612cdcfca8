/*
 * Request for the merchant list, carrying a top-level pagination object beside a
 * MerchantListRequestParam, each with a plain getter and setter.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 商家列表接口的request对象
 *
 */
public class MerchantListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -520860824028575750L;
	/**
	 * Kept outside param rather than inside it; both stay null until their setters run, so readers
	 * must allow for a missing page.
	 */
	private PaginationBaseObject pagination;
	private MerchantListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public MerchantListRequestParam getParam() {
		return param;
	}
	public void setParam(MerchantListRequestParam param) {
		this.param = param;
	}
}
