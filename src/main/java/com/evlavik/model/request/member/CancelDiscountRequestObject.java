/*
 * Request wrapper for cancelling a discount; it adds a single CancelDiscountRequestParam, reached
 * by getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 取消优惠接口的request对象
 *
 */
public class CancelDiscountRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -2832062598692065486L;
	private CancelDiscountRequestParam param;

	public CancelDiscountRequestParam getParam() {
		return param;
	}

	public void setParam(CancelDiscountRequestParam param) {
		this.param = param;
	}
	
}
