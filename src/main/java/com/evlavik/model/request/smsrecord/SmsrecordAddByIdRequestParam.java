/*
 * Holds only the type of code to send for a logged-in member; unlike the anonymous request it has
 * no phone field.
 */
package com.evlavik.model.request.smsrecord;

import java.io.Serializable;

/**
 * 发送验证码(已登录会员)接口的request参数对象
 */
public class SmsrecordAddByIdRequestParam implements Serializable {
    private static final long serialVersionUID = 2110371553529951751L;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
