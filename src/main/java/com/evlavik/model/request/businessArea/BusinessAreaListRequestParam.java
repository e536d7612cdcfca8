/*
 * Serializable parameters for the business area list: an area id plus a pagination object of its
 * own, both null until set.
 */
package com.evlavik.model.request.businessArea;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 商圈列表接口的request参数对象
 *
 */
public class BusinessAreaListRequestParam implements Serializable{
	private static final long serialVersionUID = 4376005793043828151L;
	/**
	 * Separate from the top-level pagination on BusinessAreaListRequestObject; a client that sends
	 * only one of them leaves the other null.
	 */
	private PaginationBaseObject   pagination;
	private String areaId;
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	
}
