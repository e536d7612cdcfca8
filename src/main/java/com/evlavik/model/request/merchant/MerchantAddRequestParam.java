/*
 * Carries one merchant application or edit. A type code picks create or modify, and the other
 * fields give the merchant's name, address, area, coordinates, phone, course categories and
 * business district. merchantId names a merchant record, while recordId ties the request to the
 * member who submits it. Every field is a nullable string except courseList, which is a list of
 * category ids.
 */
package com.evlavik.model.request.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * 商家申请/修改接口的request参数对象
 */
public class MerchantAddRequestParam implements Serializable {
	private static final long serialVersionUID = -2155966678985366433L;

	/**
	 * Compared as text, so the codes are "0" and "1", not ints. For a modify, merchantId is the
	 * only field here that can name the merchant being changed.
	 */
	private String type;//0：新增、1：修改
	private String merchantId;
	private String recordId;//会员id
	private String name;
	private String address;
	private String areaId;
	/**
	 * Latitude and longitude are unparsed strings, so their format and range are not checked here.
	 */
	private String latitude;
	private String longitude;
	private String phone;
	/**
	 * The getter returns this same list instance rather than a copy. A caller who adds or removes
	 * ids changes the request in place, and the field is null until it is set.
	 */
	private List<String> courseList;//课程分类id
	private String businessId;//商圈id

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public List<String> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<String> courseList) {
		this.courseList = courseList;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
}
