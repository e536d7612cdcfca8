/*
 * Carries the registration input: a phone number, the SMS verification code and the chosen
 * password. All three are plain strings with no validation in the bean.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 会员注册接口的request参数对象
 */
public class MemberRegisterRequestParam implements Serializable {
	private static final long serialVersionUID = -8462651307762782537L;

	private String phone;
	private String captcha;
	/**
	 * Held exactly as set; the setter does no transformation.
	 */
	private String userPwd;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
}
