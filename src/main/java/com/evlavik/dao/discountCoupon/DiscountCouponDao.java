package com.evlavik.dao.discountCoupon;

//优惠券基础信息表 业务接口
public class DiscountCouponDao {

}
