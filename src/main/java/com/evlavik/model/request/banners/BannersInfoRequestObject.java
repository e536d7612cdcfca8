/*
 * Wraps a BannersInfoRequestParam under param, on top of the client fields inherited from
 * RequestBaseObject.
 */
package com.evlavik.model.request.banners;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * Banner详情接口的request对象
 */
public class BannersInfoRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -3424337477830028396L;

	private BannersInfoRequestParam param;

	public BannersInfoRequestParam getParam() {
		return param;
	}

	public void setParam(BannersInfoRequestParam param) {
		this.param = param;
	}
}
