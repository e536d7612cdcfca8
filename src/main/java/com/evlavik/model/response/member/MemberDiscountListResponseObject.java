/*
 * Response holder whose payload is a list of MemberDiscountListResponseParam entries; it has no
 * total count or first-query-time fields, so no paging information travels with it.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：MemberDiscountListResponseObject.java
 */

public class MemberDiscountListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -906297689322404589L;
    private List<MemberDiscountListResponseParam> data;

    public List<MemberDiscountListResponseParam> getData() {
        return data;
    }

    public void setData(List<MemberDiscountListResponseParam> data) {
        this.data = data;
    }
}
