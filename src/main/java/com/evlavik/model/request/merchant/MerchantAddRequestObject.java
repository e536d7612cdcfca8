/*
 * Request wrapper for adding a merchant; it adds a single MerchantAddRequestParam, reached by
 * getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 新增商家接口的request对象
 *
 */
public class MerchantAddRequestObject extends RequestBaseObject  {

	private static final long serialVersionUID = -5083129750687261017L;
	private MerchantAddRequestParam param;

	public MerchantAddRequestParam getParam() {
		return param;
	}

	public void setParam(MerchantAddRequestParam param) {
		this.param = param;
	}
}
