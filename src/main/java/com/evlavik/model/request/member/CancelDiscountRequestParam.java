/*
 * Carries the member id doing the redemption and the coupon codes to redeem in one request. The
 * list is stored by reference.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;
import java.util.List;

/**
 * 核销优惠券接口的request参数对象
 */
public class CancelDiscountRequestParam implements Serializable {
	private static final long serialVersionUID = -7908305574789156559L;

	private String recordId;//核销人id
	/**
	 * A null list and an empty list are different values here. Duplicate codes are kept as sent,
	 * and nothing removes them.
	 */
	private List<String> discountCodeList;//券码

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public List<String> getDiscountCodeList() {
		return discountCodeList;
	}

	public void setDiscountCodeList(List<String> discountCodeList) {
		this.discountCodeList = discountCodeList;
	}
}
