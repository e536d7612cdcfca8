/*
 * Response holder for a single banner; the payload sits in a field named record rather than data,
 * so code reading it must call getRecord.
 */
package com.evlavik.model.response.banners;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：BannersInfoResponseObject.java
 * 文件说明：Banners实体类
 *
 */

public class BannersInfoResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;

    //返回的数据
    private BannersInfoResponseParam record;

    public BannersInfoResponseParam getRecord() {
        return record;
    }

    public void setRecord(BannersInfoResponseParam record) {
        this.record = record;
    }
}
