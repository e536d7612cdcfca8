/*
 * Serializable favourite row that joins one member to one merchant by their ids, with a creation
 * time and a string isdeleted flag.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 会员收藏
 */
public class MemberCollectModel implements Serializable {
    private static final long serialVersionUID = -1566622676683807415L;

    private String id;//表id
    private Date createdate;//创建时间
    private String isdeleted;//是否删除 0：否、1：是
    /**
     * Together with merchantid, this identifies what was collected. Nothing in this class stops a
     * second row for the same pair.
     */
    private String memberid;//会员id
    private String merchantid;//商家id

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

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }
}
