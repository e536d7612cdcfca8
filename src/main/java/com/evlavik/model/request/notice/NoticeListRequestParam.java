/*
 * Requests a page of notices for one member, with paging in a nested PaginationBaseObject that may
 * be null.
 */
package com.evlavik.model.request.notice;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 通知列表接口的request参数对象
 */
public class NoticeListRequestParam implements Serializable {
    private static final long serialVersionUID = -7393335495003580320L;

    private PaginationBaseObject pagination;
    /**
     * The field is named recordId, yet it holds a member id rather than a notice id.
     */
    private String recordId;//会员id

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
