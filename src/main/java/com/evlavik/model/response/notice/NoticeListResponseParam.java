/*
 * A serializable row of the notice list. It carries the id needed to fetch the notice's detail,
 * plus the title, read status, content and date-time text.
 */
package com.evlavik.model.response.notice;

import java.io.Serializable;

/**
 * 通知列表返回的数据对象
 */
public class NoticeListResponseParam implements Serializable {
	private static final long serialVersionUID = -6157880826466229102L;

	private String recordId;
	private String title;
	/**
	 * The status is compared as text, so callers must check the strings "0" and "1", not the
	 * integers.
	 */
	private String status;//0：未读、1：已读
	private String content;
	private String datetime;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
