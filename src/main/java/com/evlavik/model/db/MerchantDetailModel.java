/*
 * Holds one detail image for a merchant, so several images appear as several rows with the same
 * merchantid. Unlike most models here, it has no createdate field.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 商家详情图片
 */
public class MerchantDetailModel implements Serializable {
    private static final long serialVersionUID = 3052300788000325047L;

    private String id;//表id
    private String merchantid;//商家id
    private String detailimg;//详情图片
    /**
     * This is a string soft-delete flag, "0" or "1". Removing an image sets this flag and leaves
     * the row in place.
     */
    private String isdeleted;//是否删除 0：否、1：是

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getDetailimg() {
        return detailimg;
    }

    public void setDetailimg(String detailimg) {
        this.detailimg = detailimg;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }
}
