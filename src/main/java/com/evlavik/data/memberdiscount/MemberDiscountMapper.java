package com.evlavik.data.memberdiscount;

import com.evlavik.data.base.BaseMapper;
import com.evlavik.model.request.member.MemberDiscountListRequestParam;

import java.util.List;

/**
 * Records are also addressed by code through queryEntityByCode and updateByCode, besides the
 * primary-key methods of BaseMapper. batchAddModel inserts a whole list in one call.
 */
public interface MemberDiscountMapper<MemberDiscountModel> extends BaseMapper<MemberDiscountModel>{
	/**
	 * 查询折扣券
	 * @param code
	 * @return
	 */
	public MemberDiscountModel queryEntityByCode(String code);
	
	/**
	 * 根据条件查询集合
	 * @param param
	 * @return
	 */
	public List<MemberDiscountModel> queryListByParam(MemberDiscountListRequestParam param);
	
	/**
	 * 批量保存
	 * @param discountList
	 * @return
	 */
	public int batchAddModel(List<MemberDiscountModel> discountList);
	
	/**
	 * 更新
	 * @param record
	 * @return
	 */
	public int updateByCode(MemberDiscountModel record);
}
