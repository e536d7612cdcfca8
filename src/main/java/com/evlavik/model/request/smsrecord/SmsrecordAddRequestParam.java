/*
 * Carries the phone number that will receive a verification code and the type string saying what
 * the code is for.
 */
package com.evlavik.model.request.smsrecord;

import java.io.Serializable;

/**
 * 发送验证码接口的request参数对象
 */
public class SmsrecordAddRequestParam implements Serializable {
    private static final long serialVersionUID = 8074728572412741511L;

    /**
     * Kept as raw text, so formatting and validation are left to the code that reads it.
     */
    private String phone;
    private String type;//1：忘记密码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
