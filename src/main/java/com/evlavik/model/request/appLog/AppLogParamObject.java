/*
 * Declares no fields beyond serialVersionUID, so it carries no request data.
 */
package com.evlavik.model.request.appLog;

import java.io.Serializable;

/**
 * APP日志接口的request参数对象
 */
public class AppLogParamObject implements Serializable {
	private static final long serialVersionUID = -2593840482869305339L;
}
