/*
 * Extends BaseMapper with one list query keyed by a member id string.
 */
package com.evlavik.data.membersearch;

import com.evlavik.data.base.BaseMapper;

import java.util.List;

/**
 * MemberSearchModel is a type parameter here.
 */
public interface MemberSearchMapper<MemberSearchModel> extends BaseMapper<MemberSearchModel>{
	/**
	 * 查询用户搜索记录
	 * @param memberId
	 * @return
	 */
	public List<MemberSearchModel> queryListByMemberId(String memberId);
}
