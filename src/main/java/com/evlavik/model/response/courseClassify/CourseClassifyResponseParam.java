/*
 * One course category: its id, its name and the address of its image.
 */
package com.evlavik.model.response.courseClassify;

import java.io.Serializable;

/**
 * 课程分类返回的数据对象
 */
public class CourseClassifyResponseParam implements Serializable {
    private static final long serialVersionUID = 7852325828558154492L;

    private String recordId;
    private String name;
    /**
     * The image address is a plain string, with no check of its format.
     */
    private String imgurl;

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
