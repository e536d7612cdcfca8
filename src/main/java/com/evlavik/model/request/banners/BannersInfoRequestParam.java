/*
 * Carries the single banner id that a detail request asks for, and checks nothing.
 */
package com.evlavik.model.request.banners;

import java.io.Serializable;

/**
 * Banner详情接口的request参数对象
 */
public class BannersInfoRequestParam implements Serializable {
	private static final long serialVersionUID = -602874923842806510L;

	private String recordId;//banner id

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
