/*
 * Request envelope for a notice list call: the inherited base fields plus a filter param and a
 * separate pagination object. Each is set on its own and stays null if never set. Both setters
 * store the given reference as-is, so later changes to those objects show up in this request.
 */
package com.evlavik.model.request.notice;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 文件名：NoticeListRequestObject.java
 */

public class NoticeListRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = 7254769365651549700L;

    private NoticeListRequestParam param;
    private PaginationBaseObject pagination;

    public NoticeListRequestParam getParam() {
        return param;
    }

    public void setParam(NoticeListRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
