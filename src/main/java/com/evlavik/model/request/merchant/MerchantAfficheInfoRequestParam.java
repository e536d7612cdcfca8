/*
 * Selects which merchant notice text to fetch through a single type code held as a string.
 */
package com.evlavik.model.request.merchant;

import java.io.Serializable;

/**
 * 商家公告接口的request参数对象
 */
public class MerchantAfficheInfoRequestParam implements Serializable {
	private static final long serialVersionUID = 5997889662417905292L;

	private String type;//0：申请成为商家、1：商家须知

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
