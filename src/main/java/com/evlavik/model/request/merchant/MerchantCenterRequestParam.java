/*
 * Carries the member id used to look up that member's merchant centre.
 */
package com.evlavik.model.request.merchant;

import java.io.Serializable;

/**
 * 商家中心接口的request参数对象
 */
public class MerchantCenterRequestParam implements Serializable {
	private static final long serialVersionUID = -8742064525157646985L;

	private String recordId;//会员id

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
