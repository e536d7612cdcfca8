/*
 * Adds no param object. It carries only the inherited fields such as version and platform.
 */
package com.evlavik.model.request.appVersion;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * APP版本检查接口的request对象
 */
public class AppVersionRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 5259434907509393874L;
}
