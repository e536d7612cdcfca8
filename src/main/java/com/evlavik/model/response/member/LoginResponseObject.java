/*
 * Response holder that adds one LoginResponseParam payload to the inherited base fields; the
 * payload stays null until setData is called, so callers must handle a missing payload.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：LoginResponseObject.java
 * 文件说明：登录返回的数据对象
 *
 */

public class LoginResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8074932763614077718L;

    //返回的数据
    private LoginResponseParam data;

    public LoginResponseParam getData() {
        return data;
    }

    public void setData(LoginResponseParam data) {
        this.data = data;
    }
}
