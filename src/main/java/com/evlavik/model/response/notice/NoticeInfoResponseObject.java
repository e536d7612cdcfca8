/*
 * Response envelope for a single notice: the error code and message inherited from
 * ResponseBaseObject, plus one NoticeInfoResponseParam payload held in data.
 */
package com.evlavik.model.response.notice;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class NoticeInfoResponseObject extends ResponseBaseObject implements Serializable{

	

	private static final long serialVersionUID = 7273793521608665127L;

	private NoticeInfoResponseParam data;

	/**
	 * @return the data
	 */
	public NoticeInfoResponseParam getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(NoticeInfoResponseParam data) {
		this.data = data;
	}

}
