/*
 * Carries a trial-lesson sign-up: the contact name and phone entered, the merchant being signed up
 * with, and the member making the request.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 试听报名接口的request参数对象
 */
public class MemberSignupAddRequestParam implements Serializable {
	private static final long serialVersionUID = 4055953335087779674L;

	private String name;
	private String phone;
	private String merchantId;
	/**
	 * The signing member's id goes here, apart from merchantId, which names the target merchant.
	 * The two must not be swapped.
	 */
	private String recordId;//会员id

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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
}
