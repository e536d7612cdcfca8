/*
 * Filters one member's coupons by use state. recordId holds the member id and status holds the
 * state string.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 会员优惠券列表接口的request参数对象
 */
public class MemberDiscountListRequestParam implements Serializable {
	private static final long serialVersionUID = 7153336351177687082L;

	/**
	 * The values "0" unused and "1" used match the used flag strings in SmsrecordModel. Nothing
	 * here checks the value.
	 */
	private String status;//0：未使用、1：已使用
	private String recordId;//会员id

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
