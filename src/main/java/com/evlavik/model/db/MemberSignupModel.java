/*
 * Records one trial-class signup as a plain bean. It pairs the signing member's id (creator) with
 * a merchant id and the contact name and phone given for that signup.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 会员试听报名
 */
public class MemberSignupModel implements Serializable {
    private static final long serialVersionUID = 3889521338961411446L;

    private String id;//表id
    private Date createdate;//创建时间
    private String isdeleted;//是否删除 0：否、1：是
    /**
     * This holds the member's id, not a display name. The contact name entered on the form is kept
     * separately in name.
     */
    private String creator;//报名会员id
    private String merchantid;//商家id
    private String name;//姓名
    /**
     * This is a separate field from the member's account username, and nothing here requires the
     * two to match.
     */
    private String phone;//电话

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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
