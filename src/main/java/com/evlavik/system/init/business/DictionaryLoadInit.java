package com.evlavik.system.init.business;

import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.model.common.DictionaryModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 业务字典加载方法
 */
public class DictionaryLoadInit {

	public static HashMap<String, String> dicCodeAndValMap;

	/**
	 * 使用HashMap存储业务字典信息
	 */
	public DictionaryLoadInit(){
		ArrayList<DictionaryModel> dictionaryList;
		dictionaryList = (ArrayList<DictionaryModel>) DictionaryDao.queryList(null);

		if(dictionaryList!=null){
			dicCodeAndValMap = new HashMap<>();
			for (int i = 0; i < dictionaryList.size(); i++) {

				System.err.println(dictionaryList.get(i).getCode()+":" + dictionaryList.get(i).getVal());
				dicCodeAndValMap.put(dictionaryList.get(i).getCode(),dictionaryList.get(i).getVal());
			}
		}
	}
}
