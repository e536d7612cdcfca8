/*
 * Wraps one ShareSucceedRequestParam under the inherited request base fields; the param is null
 * until setParam is called and is stored by reference, not copied.
 */
package com.evlavik.model.request.share;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 文件名：ShareSucceedRequestObject.java
 * 文件说明：提交请求给服务器的ShareSucceed数据对象
 *
 */

public class ShareSucceedRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = 7913635147957389889L;

    private ShareSucceedRequestParam param;

    public ShareSucceedRequestParam getParam() {
        return param;
    }

    public void setParam(ShareSucceedRequestParam param) {
        this.param = param;
    }
}
