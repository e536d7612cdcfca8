/*
 * Asks for course categories by level. When type is "1", recordId names the parent category whose
 * children are wanted.
 */
package com.evlavik.model.request.courseClassify;

import java.io.Serializable;

/**
 * 课程分类接口的request参数对象
 */
public class CourseClassifyRequestParam implements Serializable {
	private static final long serialVersionUID = 8363584407979485942L;

	private String type;//0：一级分类、1：下级分类
	/**
	 * This is only meaningful together with type "1". For type "0" the parent id has no category
	 * above it to name.
	 */
	private String recordId;//上级分类id

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
