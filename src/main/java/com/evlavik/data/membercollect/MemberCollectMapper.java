/*
 * Extends BaseMapper with a list query that takes a String-to-Object map and a delete that matches
 * by a model object and returns an int.
 */
package com.evlavik.data.membercollect;

import com.evlavik.data.base.BaseMapper;

import java.util.List;
import java.util.Map;

public interface MemberCollectMapper<MemberCollectModel> extends BaseMapper<MemberCollectModel>{
	/**
	 * 查询列表
	 * @param param
	 * @return
	 */
	public List<MemberCollectModel> queryListByMap(Map<String,Object> param);
	
	/**
	 * 根据对象删除记录
	 * @param param
	 * @return
	 */
	public int deletedByModel(MemberCollectModel param);
}
