/*
 * Records one SMS sent to a phone number as a plain bean. It keeps the verification code apart
 * from the full message text, and a status string tells whether that code has been used.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 短信记录
 */
public class SmsrecordModel implements Serializable {
    private static final long serialVersionUID = 774678826663027296L;

    private String id;//表id
    private String phone;//手机号
    /**
     * The code is stored in its own field as well as inside content. Checking a code therefore
     * compares against this field alone, without parsing the message text.
     */
    private String captcha;//验证码
    private String content;//短信内容
    private String type;//类型
    /**
     * "0" means unused and "1" means used. A code shown as "1" has already been used once.
     */
    private String status;//0：未使用、1：已使用
    private Date createdate;//创建时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }
}
