/*
 * Holds one notice and, for the member being served, its read state. The nested ObjType enum
 * supplies a fixed title and a body template for each kind of notice. Templates carry ${param0} to
 * ${param2} markers, and the caller fills them before the text is stored in title and content.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 通知
 */
public class NoticeModel implements Serializable {
    private static final long serialVersionUID = 7090040603459631640L;

    private String id;//表id
    private Date createdate;//创建时间
    private String isdeleted;//是否删除 0：否、1：是
    private String pushobject;//推送对象
    private String title;//标题
    private String content;//内容
    private String type;//类型
    /**
     * The read state lives per member in NoticeUserModel. This copy only reflects the joined value
     * for one member and is not shared by every recipient.
     */
    private String status;//0：未读、1：已读(关联notice_user)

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

    public String getPushobject() {
        return pushobject;
    }

    public void setPushobject(String pushobject) {
        this.pushobject = pushobject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * 通知类型: 标题和内容模板(${param0}、${param1}、${param2} 由调用方替换)
     */
    public enum ObjType {
        //param0: 会员昵称, param1: 机构名称
        MEMBER_SIGN_SUCCESS("报名成功", "${param0}您好，您已成功报名${param1}的试听课，机构将尽快与您联系，请保持电话畅通。"),
        //param0: 机构负责人姓名, param1: 报名者昵称, param2: 机构名称
        MERCHANT_ACCEPT_SIGN_SUCCESS("收到新的试听报名", "${param0}您好，${param1}报名了${param2}的试听课，请及时与其联系。");

        /**
         * name is the notice title shown to the reader. It is separate from the enum's built-in
         * name(), which returns the constant identifier such as MEMBER_SIGN_SUCCESS.
         */
        private final String name;
        /**
         * noteinfo is the body template with its ${paramN} markers left in. MEMBER_SIGN_SUCCESS
         * uses two markers (param0, param1) and MERCHANT_ACCEPT_SIGN_SUCCESS uses three (param0 to
         * param2).
         */
        private final String noteinfo;

        ObjType(String name, String noteinfo) {
            this.name = name;
            this.noteinfo = noteinfo;
        }

        /**
         * Use getName() for the title text. name() is final in every enum and returns the
         * identifier instead, so the two are easy to confuse.
         */
        public String getName() {
            return name;
        }

        /**
         * This returns the same template string on every call, with its markers still present.
         * Callers replace the markers in their own copy, so the enum constant is never altered.
         */
        public String getNoteinfo() {
            return noteinfo;
        }
    }
}
