package com.evlavik.model.response.notice;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class NoticeListResponseObject extends ResponseBaseObject implements Serializable{

	

	private static final long serialVersionUID = 1967223389884206645L;

	private List<NoticeListResponseParam> data;
	
	private int totalCount;
	// 第一次查询时后台返回的查询时间
	private String firstQueryTime;

	/**
	 * @return the data
	 */
	public List<NoticeListResponseParam> getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<NoticeListResponseParam> data) {
		this.data = data;
	}

	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * @return the firstQueryTime
	 */
	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	/**
	 * @param firstQueryTime the firstQueryTime to set
	 */
	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

	

}
