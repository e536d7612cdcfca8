package com.evlavik.data.merchantcourse;

import com.evlavik.data.base.BaseMapper;

import java.util.List;

/**
 * MerchantCourseModel is a type parameter, so batchAdd takes a list of whatever element type the
 * caller binds.
 */
public interface MerchantCourseMapper<MerchantCourseModel> extends BaseMapper<MerchantCourseModel>{


    /**
     *  商家与课程批量新增数据
     * @param list
     * @return
     */
    public int batchAdd(List<MerchantCourseModel> list);

    /**
     *  根据商家标识，获取所有的关联课程
     * @param merchantid
     * @return
     */
    public List<String> queryCourseIdsByMerchantId( String merchantid);


    /**
     * 根据商家标识 ， 删除所有的关联数据
     * @param merchantid
     * @return
     */
    public int removeByMerchantId(String merchantid);
}
