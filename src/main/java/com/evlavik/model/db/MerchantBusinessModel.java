/*
 * Links one merchant to one business area as a single row, so a merchant in several areas needs
 * one row per area. Like the other models, it carries a createdate and a string soft-delete flag.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 商家所属商圈
 */
public class MerchantBusinessModel implements Serializable {
    private static final long serialVersionUID = 6488255561890694923L;

    private String id;//表id
    private Date createdate;//创建时间
    private String isdeleted;//是否删除 0：否、1：是
    private String merchantid;//商家id
    /**
     * This holds a single business area id per row, never a list. Placing a merchant in a second
     * area adds a row rather than editing this one.
     */
    private String businessid;//商圈id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }
}
