package com.evlavik.common;

/**
 * Paging helpers.
 */
public class SysCode {

	/**
	 * Row offset of a 1-based page.
	 */
	public static int getPager(int page, int rows) {
		return (page - 1) * rows;
	}
}
