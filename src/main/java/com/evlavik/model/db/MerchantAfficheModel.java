/*
 * Holds one image for a merchant notice page, chosen by a type string.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 商家公告页
 */
public class MerchantAfficheModel implements Serializable {
    private static final long serialVersionUID = 631200871636111610L;

    /**
     * Values are the string "0" or "1". The image at imgurl belongs to whichever page the type
     * names.
     */
    private String type;//0：申请成为商家、1：商家须知
    private String imgurl;//图片

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
