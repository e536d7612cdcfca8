/*
 * Response holder for a list of CourseListResponseParam entries; the list is stored as given, so
 * it may be null, and edits made through getData change this object's contents.
 */
package com.evlavik.model.response.courseClassify;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：CourseListResponseObject.java
 */

public class CourseListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4632631645681345060L;

    private List<CourseListResponseParam> data;

    public List<CourseListResponseParam> getData() {
        return data;
    }

    public void setData(List<CourseListResponseParam> data) {
        this.data = data;
    }
}
