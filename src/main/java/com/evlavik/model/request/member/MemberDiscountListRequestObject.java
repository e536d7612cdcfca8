/*
 * Request wrapper for the member discount list; it adds a single MemberDiscountListRequestParam,
 * reached by getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 会员优惠列表接口的request对象
 *
 */
public class MemberDiscountListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -8993270135339646648L;
	private MemberDiscountListRequestParam param;

	public MemberDiscountListRequestParam getParam() {
		return param;
	}

	public void setParam(MemberDiscountListRequestParam param) {
		this.param = param;
	}
	
}
