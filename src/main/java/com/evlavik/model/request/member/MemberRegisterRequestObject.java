/*
 * Request wrapper for member registration; it adds one MemberRegisterRequestParam, null until
 * setParam runs, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 会员注册接口的request对象
 *
 */
public class MemberRegisterRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 4714786768426632328L;
	private MemberRegisterRequestParam param;

	public MemberRegisterRequestParam getParam() {
		return param;
	}

	public void setParam(MemberRegisterRequestParam param) {
		this.param = param;
	}
	
}
