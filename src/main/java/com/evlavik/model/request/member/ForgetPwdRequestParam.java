/*
 * Serializable holder for the forgotten-password call. Its phone, captcha and userPwd values are
 * each a String with a getter and setter, and each stays null until it is set.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 忘记密码接口的request参数对象
 *
 */
public class ForgetPwdRequestParam implements Serializable {

	private static final long serialVersionUID = 8105137741079733951L;
	private String phone;
	private String captcha;
	private String userPwd;
	public String getPhone() {
		return phone;
	}
	public String getCaptcha() {
		return captcha;
	}
	public void setPhone(String phone) {
		this.phone = phone;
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
