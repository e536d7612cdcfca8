/*
 * Extends the base mapper with a query that returns the list of merchant detail records for one
 * merchant identifier.
 */
package com.evlavik.data.merchantdetail;

import com.evlavik.data.base.BaseMapper;

import java.util.List;

public interface MerchantDetailMapper<MerchantDetailModel> extends BaseMapper<MerchantDetailModel>{


    /**
     * 查询商户详情列表
     * @param merchantid
     * @return
     */
    List<MerchantDetailModel> queryDetailByList(String merchantid);
}
