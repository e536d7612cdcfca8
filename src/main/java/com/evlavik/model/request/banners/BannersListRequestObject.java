/*
 * Wraps a BannersListRequestParam under param, on top of the client fields inherited from
 * RequestBaseObject.
 */
package com.evlavik.model.request.banners;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * Banner列表接口的request对象
 */
public class BannersListRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -7784265853106150709L;

	private BannersListRequestParam param;

	public BannersListRequestParam getParam() {
		return param;
	}

	public void setParam(BannersListRequestParam param) {
		this.param = param;
	}
}
