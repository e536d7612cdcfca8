/*
 * Merchant detail: the id, a collected flag as a string and a list of image addresses.
 */
package com.evlavik.model.response.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * 商家详情返回的数据对象
 */
public class MerchantDetailResponseParam implements Serializable {
    private static final long serialVersionUID = 5519678702671072654L;

    private String recordId;
    private String isCollect;//0：未收藏、1：已收藏
    /**
     * The getter returns the stored list itself, so edits made through it change this object. It
     * is null until set.
     */
    private List<String> imgurlList;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public List<String> getImgurlList() {
        return imgurlList;
    }

    public void setImgurlList(List<String> imgurlList) {
        this.imgurlList = imgurlList;
    }
}
