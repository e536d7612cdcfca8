/*
 * Request wrapper for updating member information; it adds a single MemberInfoUpdateRequestParam,
 * reached by getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 修改会员信息接口的request对象
 *
 */
public class MemberInfoUpdateRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 1277617596317059750L;
	private MemberInfoUpdateRequestParam param;

	public MemberInfoUpdateRequestParam getParam() {
		return param;
	}

	public void setParam(MemberInfoUpdateRequestParam param) {
		this.param = param;
	}
	
}
