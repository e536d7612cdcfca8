/*
 * Response holder that adds a single AboutUsResponseParam payload to the inherited
 * ResponseBaseObject fields; data is null when never set, so readers should check it before use.
 */
package com.evlavik.model.response.aboutus;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：AboutUsResponseObject.java
 * 文件说明：AboutUs实体类
 *
 */

public class AboutUsResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -1291105533153859902L;
    private AboutUsResponseParam data;

    public AboutUsResponseParam getData() {
        return data;
    }

    public void setData(AboutUsResponseParam data) {
        this.data = data;
    }
}
