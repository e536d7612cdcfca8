package com.evlavik.data.memberToken;

import com.evlavik.data.base.BaseMapper;

/**
 * queryToken takes a token here, while MemberMapper.queryToken takes a member id.
 */
public interface MemberTokenMapper<MemberTokenModel> extends BaseMapper<MemberTokenModel> {
	
	/**
	 * 删除用户token
	 * @param memberId
	 */
	void delToken(String memberId);
	/**
	 * 查询用户Id
	 * @param token 令牌
	 */
	public String queryToken(String token);
	
}
