/*
 * Request wrapper that adds a single AreasRequestParam to the RequestBaseObject fields, exposed
 * through a plain getter and setter.
 */
package com.evlavik.model.request.areas;

import com.evlavik.model.request.base.RequestBaseObject;

public class AreasRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 1571111495810749912L;
	private AreasRequestParam param;

	public AreasRequestParam getParam() {
		return param;
	}

	public void setParam(AreasRequestParam param) {
		this.param = param;
	}
	
}
