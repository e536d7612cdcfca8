/*
 * Holds one member row as plain fields with accessors, plus a static guard that turns a missing,
 * deleted or disabled member into a ServiceException. Flags are strings, and the guard compares
 * them only with the literals "1" and "0", so any other stored value counts as normal.
 */
package com.evlavik.model.db;

import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import org.apache.commons.lang.StringUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 会员
 */
public class MemberModel implements Serializable {
    /**
     * An explicit serialVersionUID stops Java from computing one from the class shape, so adding
     * fields keeps older serialized members readable; changing this number breaks them.
     */
    private static final long serialVersionUID = -1017064657356696239L;

    private String id;//表id
    private Date createdate;//创建时间
    private String isdeleted;//是否删除 0：否、1：是
    private String username;//账号(手机号)
    private String password;//密码
    private String name;//昵称
    private String headimg;//头像
    private String status;//0：禁用、1：正常
    private String type;//类型
    private String isShareDiscount;//是否已领取分享优惠券 0：否、1：是
    private Date editedate;//修改时间
    private String token;//登录token(关联member_token)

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsShareDiscount() {
        return isShareDiscount;
    }

    public void setIsShareDiscount(String isShareDiscount) {
        this.isShareDiscount = isShareDiscount;
    }

    public Date getEditedate() {
        return editedate;
    }

    public void setEditedate(Date editedate) {
        this.editedate = editedate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 校验会员状态: 已删除时抛出 MEMBER_ISNOT_EXIST, 被禁用(status "0")时抛出 MEMEBR_FORBIDDEN
     */
    public static void isMemberStatusNormal(MemberModel m) {
        // The null test comes first so that m.getIsdeleted() is not reached on null.
        // StringUtils.equals is null-safe, so a null isdeleted counts as not deleted.
        if (m == null || StringUtils.equals(m.getIsdeleted(), "1")) {
            throw new ServiceException(AppErrorCode.MEMBER_ISNOT_EXIST, AppErrorCode.MEMBER_ISNOT_EXIST.getErrMsg());
        }
        // This runs only after the deletion test, so a member that is both deleted and disabled
        // reports not-existing rather than forbidden. Only the exact string "0" is rejected, so
        // null, "1" or "2" all pass.
        if (StringUtils.equals(m.getStatus(), "0")) {
            throw new ServiceException(AppErrorCode.MEMEBR_FORBIDDEN, AppErrorCode.MEMEBR_FORBIDDEN.getErrMsg());
        }
    }
}
