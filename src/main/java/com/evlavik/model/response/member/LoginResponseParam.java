/*
 * Returned on login: the member id, a token, the avatar address and the real name.
 */
package com.evlavik.model.response.member;

import java.io.Serializable;

/**
 * 登录返回的数据对象
 */
public class LoginResponseParam implements Serializable {
    private static final long serialVersionUID = -6187111809263140662L;

    private String memberId;
    /**
     * The token is kept as an opaque string; the bean neither reads it nor checks it.
     */
    private String token;
    private String imgurl;
    private String realname;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
