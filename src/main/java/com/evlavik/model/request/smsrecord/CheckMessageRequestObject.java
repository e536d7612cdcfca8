/*
 * Wraps one CheckMessageRequestParam alongside the fields inherited from RequestBaseObject; the
 * getter returns exactly the reference last passed to setParam, or null before any call.
 */
package com.evlavik.model.request.smsrecord;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 文件名：CheckMessageRequestObject.java
 */

public class CheckMessageRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = 7457383911066466009L;
    private CheckMessageRequestParam param;

    public CheckMessageRequestParam getParam() {
        return param;
    }

    public void setParam(CheckMessageRequestParam param) {
        this.param = param;
    }
}
