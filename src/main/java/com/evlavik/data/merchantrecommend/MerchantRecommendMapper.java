/*
 * Adds to the base mapper a deletion whose criteria arrive as a key-value map, returning an int
 * result.
 */
package com.evlavik.data.merchantrecommend;

import com.evlavik.data.base.BaseMapper;

import java.util.Map;

public interface MerchantRecommendMapper<MerchantRecommendModel> extends BaseMapper<MerchantRecommendModel>{




    /**
     *  删除
     * @param map
     * @return
     */
    public int removeByMap(Map<String,Object> map);

}
