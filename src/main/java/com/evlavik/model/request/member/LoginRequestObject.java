/*
 * Wraps a LoginRequestParam under param, on top of the client fields inherited from
 * RequestBaseObject.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 登录接口的request对象
 */
public class LoginRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -5659905464375259376L;

	private LoginRequestParam param;

	public LoginRequestParam getParam() {
		return param;
	}

	public void setParam(LoginRequestParam param) {
		this.param = param;
	}
}
