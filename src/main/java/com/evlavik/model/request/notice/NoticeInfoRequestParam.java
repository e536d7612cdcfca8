/*
 * Identifies one notice and the member who reads it, as two nullable strings.
 */
package com.evlavik.model.request.notice;

import java.io.Serializable;

/**
 * 通知详情接口的request参数对象
 */
public class NoticeInfoRequestParam implements Serializable {
    private static final long serialVersionUID = -936822361092009825L;

    private String recordId;//通知id
    /**
     * Sent together with recordId, so the request names both the notice and the member it
     * concerns.
     */
    private String memberId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
