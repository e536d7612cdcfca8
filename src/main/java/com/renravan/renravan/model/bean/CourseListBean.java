package com.renravan.renravan.model.bean;

import java.io.Serializable;

/**
 * A course of the course list (c=1024); select is the tag's state on the merchant form.
 */
public class CourseListBean implements Serializable {

    private String recordId;
    private String name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
