/*
 * Holds one row linking an advertisement to a county-level area with a sort position, plus
 * creator, editor, timestamp and soft-delete fields; the getters and setters store and return
 * fields unchanged, with no checks.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;

public class BannerRecommendModel implements Serializable {

    private String	id;//表id
    private String	creator;//创建人表id
    private Date	createdate;//创建时间
    private String	editor;//修改人表id
    private Date	editedate;//修改时间
    /**
     * Kept as a String, so callers compare against "0" or "1" as text; the setter accepts any
     * string, including null.
     */
    private String	isdeleted;//是否删除 0：否、1：是
    private String	bannerid;//广告表id
    private String	areaid;//区县id
    /**
     * An Integer rather than int, so it is null until set; code that unboxes it for sorting needs
     * a null check.
     */
    private Integer	sortnum;//排序
    /**
     * Held as a String, so ordering by it as text differs from numeric order, e.g. "10" sorts
     * before "9".
     */
    private String	selfid;//自增id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public Date getEditedate() {
        return editedate;
    }

    public void setEditedate(Date editedate) {
        this.editedate = editedate;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public Integer getSortnum() {
        return sortnum;
    }

    public void setSortnum(Integer sortnum) {
        this.sortnum = sortnum;
    }

    public String getSelfid() {
        return selfid;
    }

    public void setSelfid(String selfid) {
        this.selfid = selfid;
    }
}
