/*
 * Requests a page of merchants. A type code chooses among home page, first-level category,
 * second-level category and search. The other fields supply the viewer, the keyword, the city
 * code, the coordinates and a category id.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * 商家列表接口的request参数对象
 */
public class MerchantListRequestParam implements Serializable {
	private static final long serialVersionUID = 8073074565942381556L;

	private PaginationBaseObject pagination;
	/**
	 * The values are the strings "0" to "2"; per the note, any other value, including an
	 * unexpected code, counts as a search rather than being rejected.
	 */
	private String type;//0：首页、1：一级分类、2：二级分类、其他：搜索
	/**
	 * The viewing member's id is kept apart because recordId in this class holds a category, not a
	 * member.
	 */
	private String curUserId;//当前会员id
	private String searchName;//搜索关键词
	/**
	 * This city code sits as text beside latitude and longitude, which are also strings and are
	 * never parsed here.
	 */
	private String code;//城市编码
	private String latitude;
	private String longitude;
	private String recordId;//分类id

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCurUserId() {
		return curUserId;
	}

	public void setCurUserId(String curUserId) {
		this.curUserId = curUserId;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
