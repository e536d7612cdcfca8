/*
 * Request for the business area list, carrying a top-level pagination object beside its parameter
 * object, each with a plain getter and setter.
 */
package com.evlavik.model.request.businessArea;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 商圈列表接口的request对象
 *
 */
public class BusinessAreaListRequestObject extends RequestBaseObject{
	private static final long serialVersionUID = -995650631955438111L;
	/**
	 * Independent of the pagination inside BusinessAreaListRequestParam. Nothing here copies one
	 * into the other, so readers must decide which of the two they use.
	 */
	private PaginationBaseObject pagination;
	private BusinessAreaListRequestParam param; 
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	public BusinessAreaListRequestParam getParam() {
		return param;
	}
	public void setParam(BusinessAreaListRequestParam param) {
		this.param = param;
	}
}
