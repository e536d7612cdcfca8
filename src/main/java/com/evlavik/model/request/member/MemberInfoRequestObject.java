/*
 * Request wrapper for reading member information; it adds one MemberInfoRequestParam, null until
 * setParam runs, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 会员信息接口的request对象
 *
 */
public class MemberInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -6491145632519317108L;
	private MemberInfoRequestParam param;

	public MemberInfoRequestParam getParam() {
		return param;
	}

	public void setParam(MemberInfoRequestParam param) {
		this.param = param;
	}
	
}
