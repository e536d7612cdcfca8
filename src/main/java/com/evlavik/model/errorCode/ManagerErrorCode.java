/*
 * Pairs the management side's login outcomes with a string code and message, read through getCode
 * and getErrMsg; it has no setter, so its messages stay as declared.
 */
package com.evlavik.model.errorCode;

/**
 * 管理端定义的错误码
 */
public enum ManagerErrorCode {
	SUCCESS							("00000", "成功"),
	UNKNOWN_USERNAME                ("10001", "用户名不存在"),
	WRONG_PWD                       ("10002", "密码不正确"),
	;

	private String errCode;
	private String errMsg;

	private ManagerErrorCode(String errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public String getCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

}
