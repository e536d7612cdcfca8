/*
 * Request for the trial-lesson sign-up list, pairing a pagination object with a
 * ListenTestSignListRequestParam, each with a plain getter and setter.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 试听报名列表接口的request对象
 *
 */
public class ListenTestSignListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 590519032502855867L;
	/**
	 * Held at the top level beside param rather than inside it; both stay null until their setters
	 * run, so readers must allow for a missing page.
	 */
	private PaginationBaseObject pagination;
	private ListenTestSignListRequestParam param;

	public ListenTestSignListRequestParam getParam() {
		return param;
	}
	public void setParam(ListenTestSignListRequestParam param) {
		this.param = param;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	
}
