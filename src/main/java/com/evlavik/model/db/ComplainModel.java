/*
 * Serializable complaint row that links the complaining member by memberid to a name and free-text
 * content. It also carries the id, creation time and string isdeleted flag used by the other row
 * models.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 投诉
 */
public class ComplainModel implements Serializable {
    private static final long serialVersionUID = -3196725921109904760L;

    private String id;//表id
    /**
     * The getter hands out this mutable Date itself, so a caller that changes it changes this row.
     */
    private Date createdate;//创建时间
    /**
     * Compared as the strings "0" and "1"; equals is needed, since == on strings tests identity.
     */
    private String isdeleted;//是否删除 0：否、1：是
    private String memberid;//会员id
    private String name;//名称
    private String content;//内容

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
