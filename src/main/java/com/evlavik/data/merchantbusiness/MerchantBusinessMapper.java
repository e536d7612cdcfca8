package com.evlavik.data.merchantbusiness;

import com.evlavik.data.base.BaseMapper;

/**
 * 后台商家-商圈关联表
 */
public interface MerchantBusinessMapper<MerchantBusinessModel> extends BaseMapper<MerchantBusinessModel>{

    /**
     * 根据商家标识 ， 删除关联数据
     * @param merchantid
     * @return
     */
    public int removeByMerchantId(String merchantid);

}
