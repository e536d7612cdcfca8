/*
 * A serializable row of the list of merchants signed up for: id, name, image URL and commit date,
 * held in plain fields with getters and setters.
 */
package com.evlavik.model.response.merchant;

import java.io.Serializable;

/**
 * 已报名商家列表返回的数据对象
 */
public class SignupMerchantListResponseParam implements Serializable {
    private static final long serialVersionUID = -9096044660855929266L;

    private String recordId;
    private String name;
    private String imgurl;
    /**
     * The commit date stays a String as received; no date parsing or formatting happens here.
     */
    private String commitdate;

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCommitdate() {
        return commitdate;
    }

    public void setCommitdate(String commitdate) {
        this.commitdate = commitdate;
    }
}
