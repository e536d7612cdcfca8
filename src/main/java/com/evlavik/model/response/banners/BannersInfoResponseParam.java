/*
 * Plain serializable value object with six string fields describing one banner entry, each exposed
 * through a getter and setter with no validation or conversion.
 */
package com.evlavik.model.response.banners;

import java.io.Serializable;

/**
 * 文件名：BannersInfoResponseParam.java
 * 文件说明：单个Banners返回的数据对象
 *
 */

public class BannersInfoResponseParam implements Serializable {
    private static final long serialVersionUID = -1583252480087863396L;

    private String title;
    /**
     * Identifier kept as a String, so any format passes through unchanged.
     */
    private String recordId;
    private String content;
    /**
     * Creation date is held as a ready-made string, so no date parsing or formatting happens in
     * this class.
     */
    private String createdateStr;
    private String imgurl;
    /**
     * Free-form string; no set of allowed values is enforced here.
     */
    private String type;


    public String getTitle() {
        return title;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedateStr() {
        return createdateStr;
    }

    public void setCreatedateStr(String createdateStr) {
        this.createdateStr = createdateStr;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
