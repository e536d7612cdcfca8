/*
 * One trial sign-up row: phone, name and the time of submission.
 */
package com.evlavik.model.response.merchant;

import java.io.Serializable;

/**
 * 试听报名列表返回的数据对象
 */
public class ListenTestSignListResponseParam implements Serializable {
    private static final long serialVersionUID = 1776155330324549665L;

    private String phone;
    private String name;
    /**
     * The submission time is a raw string that is never parsed here.
     */
    private String commitdate;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommitdate() {
        return commitdate;
    }

    public void setCommitdate(String commitdate) {
        this.commitdate = commitdate;
    }
}
