package com.evlavik.data.member;

import com.evlavik.data.base.BaseMapper;

/**
 * Login-name and phone lookups each return one record, not a list. queryToken returns a bare
 * String.
 */
public interface MemberMapper<MemberModel> extends BaseMapper<MemberModel> 
{
	/***
	 * 按照登录名获取用户信息
	 * 
	 * @param loginName
	 * @return
	 */
	public MemberModel queryByLoginName(String loginName);
	/***
	 * 查询指定会员的token
	 * 
	 * @param id
	 * @return
	 */
	public String queryToken(String id);
	
	/***
	 * 按照手机号获取用户信息
	 * 
	 * @param phone
	 * @return
	 */
	public MemberModel queryByPhone(String phone);
}
