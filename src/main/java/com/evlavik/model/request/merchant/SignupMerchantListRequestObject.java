/*
 * Request for the list of merchants signed up with, pairing a pagination object with a
 * SignupMerchantListRequestParam, each with a plain getter and setter.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 报名商家列表接口的request对象
 *
 */
public class SignupMerchantListRequestObject extends RequestBaseObject  {

	private static final long serialVersionUID = -5876357710917416015L;
	/**
	 * Held at the top level beside param rather than inside it; both stay null until their setters
	 * run, so readers must allow for a missing page.
	 */
	private PaginationBaseObject pagination;
	private SignupMerchantListRequestParam param;

	public SignupMerchantListRequestParam getParam() {
		return param;
	}
	public void setParam(SignupMerchantListRequestParam param) {
		this.param = param;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	
}
