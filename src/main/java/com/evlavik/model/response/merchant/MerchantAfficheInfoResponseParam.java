/*
 * Serializable holder for a single image address string.
 */
package com.evlavik.model.response.merchant;

import java.io.Serializable;

/**
 * 文件名：MerchantAfficheInfoResponseParam.java
 */

public class MerchantAfficheInfoResponseParam implements Serializable {
    private static final long serialVersionUID = -7126821729857523532L;

    private String Imgurl; //标题图片地址

    public String getImgurl() {
        return Imgurl;
    }

    /**
     * Assigns without this because the field Imgurl differs in case from the parameter imgurl.
     */
    public void setImgurl(String imgurl) {
        Imgurl = imgurl;
    }
}
