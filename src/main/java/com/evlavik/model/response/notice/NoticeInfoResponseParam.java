/*
 * A serializable bean for one notice's detail: title, content and date-time text, with no logic
 * beyond its getters and setters.
 */
package com.evlavik.model.response.notice;

import java.io.Serializable;

/**
 * 通知详情返回的数据对象
 */
public class NoticeInfoResponseParam implements Serializable {
	private static final long serialVersionUID = 4075015961442828888L;

	private String title;
	private String content;
	private String datetime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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
