/*
 * Request for the favourite-merchant list, pairing a pagination object with a
 * CollectMerchantListRequestParam, each with a plain getter and setter.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 收藏商家列表接口的request对象
 *
 */
public class CollectMerchantListRequestObject extends RequestBaseObject  {

	private static final long serialVersionUID = -7484824180853154948L;
	/**
	 * Held at the top level beside param rather than inside it; both stay null until their setters
	 * run, so readers must allow for a missing page.
	 */
	private PaginationBaseObject pagination;
	private CollectMerchantListRequestParam param;

	public CollectMerchantListRequestParam getParam() {
		return param;
	}
	public void setParam(CollectMerchantListRequestParam param) {
		this.param = param;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	
}
