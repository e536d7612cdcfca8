/*
 * Extends BaseMapper with one list query that takes a MemberDiscountListRequestParam.
 */
package com.evlavik.data.discountcoupon;

import com.evlavik.data.base.BaseMapper;
import com.evlavik.model.request.member.MemberDiscountListRequestParam;

import java.util.List;

/**
 * DiscountCouponModel is a type parameter, so callers set the list's element type.
 */
public interface DiscountCouponMapper<DiscountCouponModel> extends BaseMapper<DiscountCouponModel>{
	/**
	 * 查询折扣券
	 * @param param
	 * @return
	 */
	public List<DiscountCouponModel> queryListByParam(MemberDiscountListRequestParam param);
}
