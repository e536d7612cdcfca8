/*
 * Request wrapper for the course classification call; it adds one CourseClassifyRequestParam, null
 * until setParam runs, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.courseClassify;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 课程分类接口的request对象
 *
 */
public class CourseClassifyRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7044761131876819325L;
	private CourseClassifyRequestParam param;

	public CourseClassifyRequestParam getParam() {
		return param;
	}

	public void setParam(CourseClassifyRequestParam param) {
		this.param = param;
	}
	
}
