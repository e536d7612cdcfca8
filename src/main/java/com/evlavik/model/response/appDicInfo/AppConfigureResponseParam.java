/*
 * One configuration entry, pairing a dictionary code with its value as two strings.
 */
package com.evlavik.model.response.appDicInfo;

import java.io.Serializable;

/**
 * 共用配置返回的数据对象
 */
public class AppConfigureResponseParam implements Serializable {
    private static final long serialVersionUID = -3878900216924329212L;

    private String name;//字典编码
    private String content;//字典值

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
