/*
 * Holds paging input from a request: a 1-based page number, a page size, and the time of the first
 * page query. It has no logic of its own.
 */
package com.evlavik.model.request;

import java.io.Serializable;

/**
 * 分页参数对象: page 从1开始的页码(查询前由 SysCode.getPager 换算为行偏移), rows 每页条数, firstQueryTime 第一页查询时间
 */
public class PaginationBaseObject implements Serializable {
	private static final long serialVersionUID = 6733131366023003391L;

	/**
	 * page and rows are primitive ints, so a request that omits them leaves 0 rather than null.
	 * Code that converts page to an offset has to handle 0.
	 */
	private int page;
	private int rows;
	/**
	 * The first-query time is an unparsed string, and no format is checked here.
	 */
	private String firstQueryTime;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
}
