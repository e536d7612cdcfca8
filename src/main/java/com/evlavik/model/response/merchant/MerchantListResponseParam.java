/*
 * A serializable row of a merchant list reply: plain fields with getters and setters, and no
 * logic. PageFragment renders each row as a card: the image from imgurl (a default drawable when
 * it is blank), the name, the distance text, the business-area name, and the first three entries
 * of courseList.
 */
package com.evlavik.model.response.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * 商家列表返回的数据对象
 */
public class MerchantListResponseParam implements Serializable {
    /**
     * The serialVersionUID is fixed. Changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 6585340110026883731L;

    private String recordId;
    private String name;
    /**
     * Distance is kept as text and shown exactly as received; nothing here computes or formats it.
     */
    private String distance;
    /**
     * May be null. PageFragment shows a null list as an empty course grid.
     */
    private List<String> courseList;
    private Integer totalbrowse;
    private String imgurl;
    private String businessAreaName;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<String> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<String> courseList) {
        this.courseList = courseList;
    }

    public Integer getTotalbrowse() {
        return totalbrowse;
    }

    public void setTotalbrowse(Integer totalbrowse) {
        this.totalbrowse = totalbrowse;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }
}
