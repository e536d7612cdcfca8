/*
 * Carries a favourite toggle: a type string to add or remove, the member id and the merchant id.
 * It has no logic.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 收藏/取消收藏接口的request参数对象
 */
public class CollectAddRequestParam implements Serializable {
	private static final long serialVersionUID = 7192220345621241919L;

	/**
	 * The same request shape serves both directions. Only this string, "0" or "1", decides whether
	 * the merchant is added to or removed from the member's favourites.
	 */
	private String type;//0：收藏、1：取消
	private String recordId;//会员id
	private String merchantId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
}
