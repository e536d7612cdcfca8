/*
 * Carries the one member id that the member-info lookup needs, as a serializable bean whose field
 * stays null until set.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 会员信息接口的request参数对象
 */
public class MemberInfoRequestParam implements Serializable {
	private static final long serialVersionUID = 6545169856862121314L;

	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
