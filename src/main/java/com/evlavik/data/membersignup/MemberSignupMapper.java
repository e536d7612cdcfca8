/*
 * Extends BaseMapper with a count query and a list query that take the same
 * ListenTestSignListRequestParam.
 */
package com.evlavik.data.membersignup;

import com.evlavik.data.base.BaseMapper;
import com.evlavik.model.request.merchant.ListenTestSignListRequestParam;

import java.util.List;

/**
 * MemberSignupModel is a type parameter, not an imported class.
 */
public interface MemberSignupMapper<MemberSignupModel> extends BaseMapper<MemberSignupModel>{
	
	/**
	 * 查询条数
	 * @param param
	 * @return
	 */
	public int querySignCountByParam(ListenTestSignListRequestParam param);

	/**
	 * 查询列表
	 * @param param
	 * @return
	 */
	public List<MemberSignupModel> querySignListByParam(ListenTestSignListRequestParam param);
}
