/*
 * Carries the one record id that a share-success report refers to.
 */
package com.evlavik.model.request.share;

import java.io.Serializable;

/**
 * 分享成功接口的request参数对象
 */
public class ShareSucceedRequestParam implements Serializable {
    private static final long serialVersionUID = -6477154724990369625L;

    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
