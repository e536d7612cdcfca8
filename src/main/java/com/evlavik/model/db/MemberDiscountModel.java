/*
 * Serializable coupon row owned by a member. It holds a face value, a spending threshold, a code
 * and how the coupon was obtained. Its use state goes with the member who wrote it off and the
 * time of use.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 会员优惠券
 */
public class MemberDiscountModel implements Serializable {
    private static final long serialVersionUID = 3017375220482498139L;

    private String id;//表id
    private Date createdate;//创建时间
    private String isdeleted;//是否删除 0：否、1：是
    private String memberid;//会员id
    private String title;//标题
    /**
     * Status "1" goes with cancelmemberid and usedate, the two fields that record the write-off;
     * at "0" they describe nothing yet.
     */
    private String status;//0：未使用、1：已使用
    /**
     * Boxed Double, so an unset threshold is null, not 0. For example, fullmoney 100.0 with price
     * 10.0 means 10 off once an order reaches 100.
     */
    private Double fullmoney;//满多少可用
    private Double price;//面额
    private String code;//券码
    /**
     * Kept as the strings "0" and "1", so a third way of getting coupons would need a new code.
     */
    private String obtainway;//获取方式 0：注册、1：分享
    private String cancelmemberid;//核销人id
    private Date usedate;//使用时间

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

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getFullmoney() {
        return fullmoney;
    }

    public void setFullmoney(Double fullmoney) {
        this.fullmoney = fullmoney;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getObtainway() {
        return obtainway;
    }

    public void setObtainway(String obtainway) {
        this.obtainway = obtainway;
    }

    public String getCancelmemberid() {
        return cancelmemberid;
    }

    public void setCancelmemberid(String cancelmemberid) {
        this.cancelmemberid = cancelmemberid;
    }

    public Date getUsedate() {
        return usedate;
    }

    public void setUsedate(Date usedate) {
        this.usedate = usedate;
    }
}
