package com.evlavik.data.common;

import com.evlavik.model.common.DictionaryModel;

import java.util.List;

/**
 * This does not extend BaseMapper. It is fixed to DictionaryModel, looks records up by code, and
 * updateCode returns no row count.
 */
public interface DictionaryMapper{
	
	/**
	 * 查询全部数据
	 * @return
	 */
	public List<DictionaryModel> selectAllDictionary(DictionaryModel dictionaryModel);
	/**
	 * 根据字典的编号查询model
	 * @param code
	 * 
	 * @return
	 */
	public DictionaryModel queryByCode(String code); 
	
	/**
	 * 更新model
	 * @param dictionaryModel
	 */
	public void updateCode(DictionaryModel  dictionaryModel);
}
