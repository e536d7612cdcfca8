/*
 * Holds the about-us content as one string.
 */
package com.evlavik.model.response.aboutus;

import java.io.Serializable;

/**
 * 关于我们返回的数据对象
 */
public class AboutUsResponseParam implements Serializable {
    private static final long serialVersionUID = 7321790227641383056L;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
