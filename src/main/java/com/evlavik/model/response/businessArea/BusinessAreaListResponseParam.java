/*
 * One business district in a list: its id, its name and how many merchants it has.
 */
package com.evlavik.model.response.businessArea;

import java.io.Serializable;

/**
 * 商圈列表返回的数据对象
 */
public class BusinessAreaListResponseParam implements Serializable {
    private static final long serialVersionUID = 3379636073975905774L;

    private String recordId;
    private String name;
    /**
     * Boxed, so it can be null; unboxing a null into an int throws a NullPointerException.
     */
    private Integer merchantNum;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMerchantNum() {
        return merchantNum;
    }

    public void setMerchantNum(Integer merchantNum) {
        this.merchantNum = merchantNum;
    }
}
