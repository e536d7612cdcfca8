/*
 * Adds no methods to BaseMapper; its element type is a type parameter.
 */
package com.evlavik.data.bannerrecommend;

import com.evlavik.data.base.BaseMapper;

public interface BannerRecommendMapper<BannerRecommendModel> extends BaseMapper<BannerRecommendModel> {
	
}
