/*
 * Response holder for a list of CourseClassifyResponseParam entries on top of the inherited base
 * fields; it does no sorting or filtering, and getData returns the same list reference that
 * setData received.
 */
package com.evlavik.model.response.courseClassify;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：CourseClassifyResponseObject.java
 */

public class CourseClassifyResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 9078095902627396633L;

    private List<CourseClassifyResponseParam> data;

    public List<CourseClassifyResponseParam> getData() {
        return data;
    }

    public void setData(List<CourseClassifyResponseParam> data) {
        this.data = data;
    }
}
