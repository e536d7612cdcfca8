/*
 * Request wrapper for the merchant centre call; it adds a single MerchantCenterRequestParam,
 * reached by getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 商家中心接口的request对象
 *
 */
public class MerchantCenterRequestObject extends RequestBaseObject  {

	private static final long serialVersionUID = 2944328076318068953L;
	private MerchantCenterRequestParam param;

	public MerchantCenterRequestParam getParam() {
		return param;
	}

	public void setParam(MerchantCenterRequestParam param) {
		this.param = param;
	}
	
}
