/*
 * Extends BaseMapper with three lookups: String values by merchant id, a list with no arguments,
 * and a list filtered by a key-value map.
 */
package com.evlavik.data.courseclassify;

import com.evlavik.data.base.BaseMapper;

import java.util.List;
import java.util.Map;

/**
 * CourseClassifyModel names a type parameter here.
 */
public interface CourseClassifyMapper<CourseClassifyModel> extends BaseMapper<CourseClassifyModel>{
	/**
	 * 根据商家id查询关联列表
	 * @param merchantId
	 * @return
	 */
	public List<String> queryListByMerchantId(String merchantId);
	
	/**
	 * 查询二级分类列表
	 * @return
	 */
	public List<CourseClassifyModel> querySecondClassifyList();
	
	/**
	 * 根据条件查询分类列表
	 * @param params
	 * @return
	 */
	public List<CourseClassifyModel> queryListByMap(Map<String,Object> params);
}
