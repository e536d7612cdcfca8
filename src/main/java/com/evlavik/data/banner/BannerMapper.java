/*
 * Adds no methods to BaseMapper; its element type is a type parameter.
 */
package com.evlavik.data.banner;

import com.evlavik.data.base.BaseMapper;

public interface BannerMapper<BannerModel> extends BaseMapper<BannerModel> 
{
	
}
