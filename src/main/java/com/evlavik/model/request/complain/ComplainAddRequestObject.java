/*
 * Request wrapper for adding a complaint; it adds a single ComplainAddRequestParam, reached by
 * getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.complain;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 新增投诉接口的request对象
 *
 */
public class ComplainAddRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 6270478448149949181L;
	private ComplainAddRequestParam param;

	public ComplainAddRequestParam getParam() {
		return param;
	}

	public void setParam(ComplainAddRequestParam param) {
		this.param = param;
	}
}
