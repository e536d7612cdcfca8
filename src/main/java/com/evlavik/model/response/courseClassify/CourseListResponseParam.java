/*
 * One course entry, just an id and a name, both strings.
 */
package com.evlavik.model.response.courseClassify;

import java.io.Serializable;

/**
 * 课程列表返回的数据对象
 */
public class CourseListResponseParam implements Serializable {
    private static final long serialVersionUID = 3792151249569887014L;

    private String recordId;
    private String name;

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
}
