/*
 * Wraps a ForgetPwdRequestParam under param, on top of the client fields inherited from
 * RequestBaseObject.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 忘记密码接口的request对象
 */
public class ForgetPwdRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -9174287366948936308L;

	private ForgetPwdRequestParam param;

	public ForgetPwdRequestParam getParam() {
		return param;
	}

	public void setParam(ForgetPwdRequestParam param) {
		this.param = param;
	}
}
