/*
 * Carries the city code that a banner list request filters by, and validates nothing.
 */
package com.evlavik.model.request.banners;

import java.io.Serializable;

/**
 * Banner列表接口的request参数对象
 */
public class BannersListRequestParam implements Serializable {
	private static final long serialVersionUID = -6307956687872664034L;

	private String code;//城市编码

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
