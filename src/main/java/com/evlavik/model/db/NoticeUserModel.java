/*
 * Records that one member received one notice and whether they have read it. A notice sent to many
 * members has one such row per member. There is no logic beyond the accessors.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 通知接收人
 */
public class NoticeUserModel implements Serializable {
    private static final long serialVersionUID = -9022796373018519420L;

    private String id;//表id
    private Date createdate;//创建时间
    private String isdeleted;//是否删除 0：否、1：是
    private String memberid;//会员id
    private String noticeid;//通知id
    /**
     * This is the per-member read flag, "0" unread and "1" read. NoticeModel.status shows this
     * value when the two are joined for a member.
     */
    private String status;//0：未读、1：已读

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

    public String getNoticeid() {
        return noticeid;
    }

    public void setNoticeid(String noticeid) {
        this.noticeid = noticeid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
