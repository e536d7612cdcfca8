/*
 * Request wrapper for the app-log call; it adds one AppLogParamObject to what RequestBaseObject
 * carries and marks the class Serializable.
 */
package com.evlavik.model.request.appLog;

import com.evlavik.model.request.base.RequestBaseObject;

import java.io.Serializable;

public class AppLogRequestObject extends RequestBaseObject implements Serializable {

    private static final long serialVersionUID = 6611803958251520704L;
    private AppLogParamObject Param;
    @Override
    public String toString() {
        // Prints only Param; fields inherited from RequestBaseObject are left out of this text.
        return "AppLogRequestObject [Param=" + Param + "]";
    }
	public AppLogParamObject getParam() {
		return Param;
	}
	public void setParam(AppLogParamObject param) {
		this.Param = param;
	}
}
