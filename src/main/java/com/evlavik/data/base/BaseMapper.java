package com.evlavik.data.base;

import java.util.List;

/**
 * 供业务扩展数据接口的基类
 */
public interface BaseMapper<T>
{
	/**
	 * 根据主键查询实体
	 * 
	 * @param id
	 * @return
	 */
	T queryById(Object id);
	
	/**
	 * 根据实体中的属性值进行查询，查询条件为等值判断且唯一
	 * 
	 * @param model
	 * @return
	 */
	T queryByModel(T model);

	/**
	 * 根据实体中的属性值进行查询
	 * 
	 * @param model
	 * @return
	 */
	List<T> queryList(T model);

	/**
	 * 添加对象
	 * 
	 * @param model
	 * @return
	 */
	int add(T model);
	/**
	 * 根据主键删除实体
	 * @param id
	 * @return
	 */
	public int delete(Object id);

	/**
	 * 根据主键更新实体全部字段
	 * 
	 * @param model
	 * @return
	 */
	public int update(T model);

	/**
	 * 根据主键更新实体不为NULL的字段
	 * 
	 * @param model
	 * @return
	 */
	public int updateBySelective(T model);
	
	/**
	 * 判断相同条件的数据是否存在
	 * @param model
	 * @return
	 */
	public T querIsCodeExisted(T model);
}
