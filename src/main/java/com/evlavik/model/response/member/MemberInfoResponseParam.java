/*
 * The profile returned for one member: record id, username, display name, avatar, a share-coupon
 * flag and the registration date.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;

/**
 * 会员信息返回的数据对象
 */
public class MemberInfoResponseParam implements Serializable {
    private static final long serialVersionUID = -2718107016386446191L;

    private String recordId;
    private String username;
    private String name;
    private String headImg;
    /**
     * Kept as a string, not a boolean, so it is read by comparing text values.
     */
    private String isShareDiscount;
    /**
     * The date is a string in whatever format was supplied; it is never parsed.
     */
    private String regDate;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIsShareDiscount() {
        return isShareDiscount;
    }

    public void setIsShareDiscount(String isShareDiscount) {
        this.isShareDiscount = isShareDiscount;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
}
