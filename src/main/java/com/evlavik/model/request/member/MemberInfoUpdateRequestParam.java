/*
 * Holds one member-info update: the member id, a type code that picks the attribute to change, and
 * the new avatar and name values. The bean stores whatever it is given and checks nothing.
 */
package com.evlavik.model.request.member;

import java.io.Serializable;

/**
 * 会员信息修改接口的request参数对象
 */
public class MemberInfoUpdateRequestParam implements Serializable {
	private static final long serialVersionUID = 1762161633485968193L;

	private String memberId;
	/**
	 * The codes are kept as text, so they are the strings "0" and "1" rather than numbers. Both
	 * headImg and name can still be filled in at once.
	 */
	private String type;//0：头像、1：昵称
	private String headImg;
	private String name;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
