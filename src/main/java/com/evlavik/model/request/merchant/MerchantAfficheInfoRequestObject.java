/*
 * Request wrapper for a merchant notice's details; it adds one MerchantAfficheInfoRequestParam,
 * null until setParam runs, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 商家公告详情接口的request对象
 *
 */
public class MerchantAfficheInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 8443264250221668300L;
	private MerchantAfficheInfoRequestParam param;

	public MerchantAfficheInfoRequestParam getParam() {
		return param;
	}

	public void setParam(MerchantAfficheInfoRequestParam param) {
		this.param = param;
	}
}
