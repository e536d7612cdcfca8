/*
 * Reads every dictionary row (a null filter) and publishes a code-to-value map through a volatile
 * static field, replaced whole on each successful load. The field stays null until the first load
 * finishes.
 */
package com.evlavik.system.init.business;

import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.model.common.DictionaryModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 业务字典加载方法
 */
public class DictionaryLoadInit {

	/**
	 * Volatile, so threads reading the map see the newly swapped map once it is assigned.
	 */
	public static volatile HashMap<String, String> dicCodeAndValMap;

	/**
	 * 使用HashMap存储业务字典信息
	 */
	public DictionaryLoadInit(){
		ArrayList<DictionaryModel> dictionaryList;
		// The cast requires the DAO to return an ArrayList; any other List type throws
		// ClassCastException.
		dictionaryList = (ArrayList<DictionaryModel>) DictionaryDao.queryList(null);

		// A null result keeps the previous map in place.
		if(dictionaryList!=null){
			// 先装满新表再替换,读取方不会看到空表或装了一半的表
			HashMap<String, String> map = new HashMap<>();
			for (int i = 0; i < dictionaryList.size(); i++) {

				System.err.println(dictionaryList.get(i).getCode()+":" + dictionaryList.get(i).getVal());
				// With duplicate codes the later row's value wins.
				map.put(dictionaryList.get(i).getCode(),dictionaryList.get(i).getVal());
			}
			dicCodeAndValMap = map;
		}
	}
}
