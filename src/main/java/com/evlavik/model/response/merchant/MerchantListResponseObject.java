/*
 * Paged response holder: one page of MerchantListResponseParam entries plus a total count and a
 * first-query-time string, carried with the inherited base fields. Nothing checks that the list
 * size agrees with the count.
 */
package com.evlavik.model.response.merchant;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：MerchantListResponseObject.java
 */

public class MerchantListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -4810769509730534825L;
    //返回的数据
    private List<MerchantListResponseParam> data;
    /**
     * Defaults to 0 when unset, since it is a primitive int rather than a nullable wrapper.
     */
    private int totalCount;
    private String firstQueryTime;

    public List<MerchantListResponseParam> getData() {
        return data;
    }

    public void setData(List<MerchantListResponseParam> data) {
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
