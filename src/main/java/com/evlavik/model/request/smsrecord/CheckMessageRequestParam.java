/*
 * Carries a verification-code check: the phone number, the code that was entered, and a type
 * string.
 */
package com.evlavik.model.request.smsrecord;

import java.io.Serializable;

/**
 * 校验验证码接口的request参数对象
 */
public class CheckMessageRequestParam implements Serializable {
    private static final long serialVersionUID = 5159709377131406089L;

    private String phone;
    private String captcha;
    /**
     * Left free-form; the sending request's note uses "1" for forgot-password, so the two type
     * values would need to agree for a check to match.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
