/*
 * Wraps the logged-in member's send-code parameters inside the shared request envelope inherited
 * from RequestBaseObject.
 */
package com.evlavik.model.request.smsrecord;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 发送验证码(已登录会员)接口的request对象
 */
public class SmsrecordAddByIdRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = -5204051784643573940L;

    /**
     * Null until set; no phone is carried here, only the type in the nested parameter.
     */
    private SmsrecordAddByIdRequestParam param;

    public SmsrecordAddByIdRequestParam getParam() {
        return param;
    }

    public void setParam(SmsrecordAddByIdRequestParam param) {
        this.param = param;
    }
}
