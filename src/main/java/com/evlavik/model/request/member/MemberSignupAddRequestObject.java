/*
 * Request wrapper for member sign-up; it adds a single MemberSignupAddRequestParam, reached by
 * getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 会员报名接口的request对象
 *
 */
public class MemberSignupAddRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -2650668342895840068L;
	private MemberSignupAddRequestParam param;

	public MemberSignupAddRequestParam getParam() {
		return param;
	}

	public void setParam(MemberSignupAddRequestParam param) {
		this.param = param;
	}
	
}
