/*
 * Gathers the merchant centre view in one bean. It holds the merchant's identity and image, review
 * and status codes, view counts, owner username, review reason, area and address, course ids and
 * business district. The area and business district appear both as ids and as display text.
 */
package com.evlavik.model.response.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * 商家中心返回的数据对象
 */
public class MerchantCenterResponseParam implements Serializable {
    private static final long serialVersionUID = -7853136046270812563L;

    private String recordId;
    private String imgurl;
    /**
     * A string code whose values are the three listed, so checks compare text such as "2", not
     * ints.
     */
    private String applystatus;//0：审核中、1：通过、2：未通过
    /**
     * Separate from applystatus. The bean gives it no values of its own, so its meaning rests on
     * whoever sets it.
     */
    private String status;
    private String name;
    /**
     * Both view counts are boxed Integers that may be null. Unboxing one directly, as in
     * todayBrowse + 1, throws a NullPointerException.
     */
    private Integer todayBrowse;
    private Integer totalBrowse;
    private String username;
    /**
     * Sits beside applystatus, the review result code.
     */
    private String reason;
    /**
     * The area appears twice: areaStr holds display text and areaId holds the id. Keep the two
     * consistent when changing either.
     */
    private String areaStr;
    private String address;
    /**
     * The getter returns this same list, with no copy. The field mirrors courseList in the
     * merchant add/edit request.
     */
    private List<String> courseIds;
    private String businessName;
    private String areaId;
    private String businessId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getApplystatus() {
        return applystatus;
    }

    public void setApplystatus(String applystatus) {
        this.applystatus = applystatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTodayBrowse() {
        return todayBrowse;
    }

    public void setTodayBrowse(Integer todayBrowse) {
        this.todayBrowse = todayBrowse;
    }

    public Integer getTotalBrowse() {
        return totalBrowse;
    }

    public void setTotalBrowse(Integer totalBrowse) {
        this.totalBrowse = totalBrowse;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public void setAreaStr(String areaStr) {
        this.areaStr = areaStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getCourseIds() {
        return courseIds;
    }

    public void setCourseIds(List<String> courseIds) {
        this.courseIds = courseIds;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
