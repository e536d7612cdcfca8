/*
 * Paged response holder carrying one page of SignupMerchantListResponseParam entries, a total
 * count and a first-query-time string, next to the inherited base fields.
 */
package com.evlavik.model.response.merchant;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：SignupMerchantListResponseObject.java
 */

public class SignupMerchantListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 3837996715060616345L;

    //返回的数据
    private List<SignupMerchantListResponseParam> data;
    /**
     * As a primitive int this starts at 0, so a count the response never set reads as zero;
     * nothing ties it to data.size().
     */
    private int totalCount;
    private String firstQueryTime;

    public List<SignupMerchantListResponseParam> getData() {
        return data;
    }

    public void setData(List<SignupMerchantListResponseParam> data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

}
