/*
 * Carries the id of the merchant whose details are requested.
 */
package com.evlavik.model.request.merchant;

import java.io.Serializable;

/**
 * 商家详情接口的request参数对象
 */
public class MerchantDetailRequestParam implements Serializable {
	private static final long serialVersionUID = -6751098630149703119L;

	private String recordId;//商家id

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
