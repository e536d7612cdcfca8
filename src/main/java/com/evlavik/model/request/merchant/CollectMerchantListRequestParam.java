/*
 * Requests a page of the merchants a member has collected, along with the member's position as
 * latitude and longitude strings. Paging settings travel in a nested PaginationBaseObject.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 收藏商家列表接口的request参数对象
 */
public class CollectMerchantListRequestParam implements Serializable {
	private static final long serialVersionUID = 5260410799360159389L;

	/**
	 * A null value means the request carries no paging data at all.
	 */
	private PaginationBaseObject pagination;
	private String recordId;//会员id
	/**
	 * Coordinates are kept as strings and never parsed here, so a reader must convert them and
	 * cope with non-numeric input.
	 */
	private String latitude;
	private String longitude;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
