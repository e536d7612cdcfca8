/*
 * Request envelope that inherits the shared request fields from RequestBaseObject and carries one
 * NoticeInfoRequestParam as its payload, which the caller sets before sending.
 */
package com.evlavik.model.request.notice;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 文件名：NoticeInfoRequestObject.java
 */

public class NoticeInfoRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = 8594081600683544858L;
    private NoticeInfoRequestParam param;

    public NoticeInfoRequestParam getParam() {
        return param;
    }

    public void setParam(NoticeInfoRequestParam param) {
        this.param = param;
    }
}
