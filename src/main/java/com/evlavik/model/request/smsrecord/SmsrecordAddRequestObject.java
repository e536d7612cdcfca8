/*
 * Wraps the send-code parameters, phone and type, inside the shared request envelope inherited
 * from RequestBaseObject.
 */
package com.evlavik.model.request.smsrecord;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 发送验证码接口的request对象
 */
public class SmsrecordAddRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = -9025480981076982636L;

    private SmsrecordAddRequestParam param;

    public SmsrecordAddRequestParam getParam() {
        return param;
    }

    public void setParam(SmsrecordAddRequestParam param) {
        this.param = param;
    }
}
