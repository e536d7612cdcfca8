/*
 * Declares no fields beyond serialVersionUID, so it carries no request data.
 */
package com.evlavik.model.request.areas;

import java.io.Serializable;

/**
 * 区域接口的request参数对象
 */
public class AreasRequestParam implements Serializable {
	private static final long serialVersionUID = 2188789885928574666L;
}
