package com.evlavik.data.areas;

import com.evlavik.data.base.BaseMapper;

import java.util.List;

/**
 * AreasModel is a type variable here, fixed by whoever declares the mapper.
 */
public interface AreasMapper<AreasModel> extends BaseMapper<AreasModel>{
	/**
	 * 根据父区域查询子区域数据集
	 * @param parentId
	 * @return
	 */
	public List<AreasModel> queryListByParentId(String parentId);
	
	/**
	 * 根据查询区域类型查询区域列表
	 * @param type
	 * @return
	 */
	public List<AreasModel> queryAreaListByType(String type);
}
