/*
 * Holds the client fields shared by every request: user id, login token, device number, platform
 * and app version. Subclasses add one param object for their own endpoint.
 */
package com.evlavik.model.request.base;

import java.io.Serializable;

/**
 * 所有接口request对象的基类
 */
public class RequestBaseObject implements Serializable {
	private static final long serialVersionUID = -8907186339906318643L;

	/**
	 * userId and token arrive together from the client. Nothing in this class checks that the
	 * token belongs to the user.
	 */
	private String userId;
	private String token;
	private String appDeviceNumber;//设备号
	private String platform;//平台
	/**
	 * The version is a plain string. Any comparison of app versions has to parse it elsewhere.
	 */
	private String version;//app版本号

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAppDeviceNumber() {
		return appDeviceNumber;
	}

	public void setAppDeviceNumber(String appDeviceNumber) {
		this.appDeviceNumber = appDeviceNumber;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
