/*
 * Serializable banner row. It is used as a query result and also as the filter argument of
 * BannerDao.queryList, so one class carries both the stored values and the match values.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 广告
 */
public class BannerModel implements Serializable {
    private static final long serialVersionUID = 1876632572181650306L;

    private String id;//表id
    /**
     * java.util.Date is mutable and the getter returns the held instance, so changing that object
     * changes this row.
     */
    private Date createdate;//创建时间
    /**
     * A flag kept as the strings "0" and "1", not a boolean, as in the other row models.
     */
    private String isdeleted;//是否删除 0：否、1：是
    private String code;//城市编码
    private String title;//标题
    private String content;//内容
    /**
     * Stored as given; Constant.initImg is the helper that prefixes a blank-safe relative path
     * when a full address is needed.
     */
    private String imgurl;//图片
    private String type;//类型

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
