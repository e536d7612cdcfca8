/*
 * Response body for a course list call: the base response fields plus a list of CourseListBean
 * items held in data.
 */
package com.renravan.renravan.model.bean;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CourseListResponseObject extends ResponseBaseObject implements Serializable {

    private List<CourseListBean> data;

    public List<CourseListBean> getData() {
        return data;
    }

    public void setData(List<CourseListBean> data) {
        this.data = data;
    }

}
