/*
 * Request wrapper for adding a favourite; it adds one CollectAddRequestParam, null until setParam
 * runs, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.member;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 新增收藏接口的request对象
 *
 */
public class CollectAddRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 3745403115442586034L;
	private CollectAddRequestParam param;

	public CollectAddRequestParam getParam() {
		return param;
	}

	public void setParam(CollectAddRequestParam param) {
		this.param = param;
	}
	
}
