/*
 * Response holder for a list of banners whose payload field is recordList rather than record. The
 * list is stored by reference, so a null or empty list is passed through unchanged.
 */
package com.evlavik.model.response.banners;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：BannersListResponseObject.java
 * 文件说明：BannersList请求的实体类
 *
 */

public class BannersListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;

    //返回的数据
    private List<BannersListResponseParam> recordList;

    public List<BannersListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<BannersListResponseParam> recordList) {
        this.recordList = recordList;
    }

}
