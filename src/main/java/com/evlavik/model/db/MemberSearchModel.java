/*
 * Stores one search keyword entered by a member, as a plain bean with no logic. Each row pairs one
 * member id with one keyword string.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 会员搜索记录
 */
public class MemberSearchModel implements Serializable {
    private static final long serialVersionUID = 9077926645179537627L;

    private String id;//表id
    private Date createdate;//创建时间
    /**
     * This is a soft-delete flag kept as the string "0" or "1". It is the same flag and values
     * that MemberModel.isMemberStatusNormal tests for members.
     */
    private String isdeleted;//是否删除 0：否、1：是
    private String memberid;//会员id
    private String keyword;//关键词

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
