/*
 * Adds to the inherited base mapper a lookup that returns one advertising-slot record for a given
 * type string.
 */
package com.evlavik.data.merchantaffiche;

import com.evlavik.data.base.BaseMapper;

public interface MerchantAfficheMapper<MerchantAfficheModel> extends BaseMapper<MerchantAfficheModel>{


    /**
     * 根据广告类型，查询广告位
     * @param type
     * @return
     */
    public MerchantAfficheModel queryModelByType(String type);
}
