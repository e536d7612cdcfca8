/*
 * Wraps one AppVersionObject inside the common response base, which adds errorCode and errorMsg.
 */
package com.evlavik.model.response.appversion;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * APP版本检查接口的response对象
 */
public class AppVersionResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -2603680407210549786L;

    private AppVersionObject data;

    public AppVersionObject getData() {
        return data;
    }

    public void setData(AppVersionObject data) {
        this.data = data;
    }
}
