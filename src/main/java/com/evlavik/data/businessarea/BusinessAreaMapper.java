/*
 * Extends BaseMapper with a list query and a count query that both take a
 * BusinessAreaListRequestParam.
 */
package com.evlavik.data.businessarea;

import com.evlavik.data.base.BaseMapper;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestParam;

import java.util.List;

/**
 * BusinessAreaModel is this interface's type parameter, not an imported class.
 */
public interface BusinessAreaMapper<BusinessAreaModel> extends BaseMapper<BusinessAreaModel>{
	/**
	 * 定制的查询方法
	 * @param params
	 * @return
	 */
	public List<BusinessAreaModel> queryListByParam(BusinessAreaListRequestParam params);
	
	/**
	 * 查询商圈条数
	 * @param params
	 * @return
	 */
	public int queryCountByParam(BusinessAreaListRequestParam params);
}
