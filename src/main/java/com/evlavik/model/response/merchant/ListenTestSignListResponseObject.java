/*
 * Paged response holder carrying one page of ListenTestSignListResponseParam entries together with
 * a total count and a first-query-time string, next to the inherited base fields.
 */
package com.evlavik.model.response.merchant;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：ListenTestSignListResponseObject.java
 */

public class ListenTestSignListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -7294001570394008095L;

    //返回的数据
    private List<ListenTestSignListResponseParam> data;
    /**
     * An int defaulting to 0, so an unset count reads the same as an empty result; setting it has
     * no effect on data.
     */
    private int totalCount;
    private String firstQueryTime;

    public List<ListenTestSignListResponseParam> getData() {
        return data;
    }

    public void setData(List<ListenTestSignListResponseParam> data) {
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
