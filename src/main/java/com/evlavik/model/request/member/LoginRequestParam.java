/*
 * Carries login input for two modes: a password mode and a verification-code mode. Both loginPwd
 * and captcha are present, and type says which one applies, so the other may be empty.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 登录接口的request参数对象
 */
public class LoginRequestParam implements Serializable {
	private static final long serialVersionUID = -3267754329254884489L;

	private String loginName;
	private String loginPwd;
	/**
	 * "0" means the password in loginPwd applies and "1" means the SMS code in captcha applies.
	 * The unused field is ignored by type, not cleared.
	 */
	private String type;//0：密码登录、1：验证码登录
	private String captcha;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
}
