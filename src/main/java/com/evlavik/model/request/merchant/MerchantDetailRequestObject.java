/*
 * Request wrapper for merchant details; it adds one MerchantDetailRequestParam, null until
 * setParam runs, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 商家详情接口的request对象
 *
 */
public class MerchantDetailRequestObject extends RequestBaseObject  {

	private static final long serialVersionUID = 1119296933413472971L;
	private MerchantDetailRequestParam param;

	public MerchantDetailRequestParam getParam() {
		return param;
	}

	public void setParam(MerchantDetailRequestParam param) {
		this.param = param;
	}
	
}
