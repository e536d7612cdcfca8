/*
 * Wraps an AppDicInfoParam under param, on top of the client fields inherited from
 * RequestBaseObject.
 */
package com.evlavik.model.request.appDicInfo;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 共用配置接口的request对象
 */
public class AppDicInfoRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4843450691681147260L;

	private AppDicInfoParam param;

	public AppDicInfoParam getParam() {
		return param;
	}

	public void setParam(AppDicInfoParam param) {
		this.param = param;
	}
}
