/*
 * Paged response holder that carries, next to the inherited base fields, one page of
 * BusinessAreaListResponseParam entries, a total count and a first-query-time string.
 */
package com.evlavik.model.response.businessArea;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：BusinessAreaListResponseObject.java
 */

public class BusinessAreaListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 159113152500597723L;

    //返回的数据
    private List<BusinessAreaListResponseParam> data;
    /**
     * As a primitive int this reads 0 when the response never set it, which cannot be told apart
     * from a genuinely empty result.
     */
    private int totalCount;
    private String firstQueryTime;

    public List<BusinessAreaListResponseParam> getData() {
        return data;
    }

    public void setData(List<BusinessAreaListResponseParam> data) {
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
