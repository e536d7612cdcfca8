/*
 * Pairs a count query and a list query that take the same notice request parameters, so a caller
 * can report a total alongside the list fetched with identical criteria.
 */
package com.evlavik.data.notice;

import com.evlavik.data.base.BaseMapper;
import com.evlavik.model.request.notice.NoticeListRequestParam;

import java.util.List;

public interface NoticeMapper<NoticeModel> extends BaseMapper<NoticeModel>{

    /**
     * 根据参数查询列表总数
     * @param requestParam
     * @return
     */
    public int queryCountByParam( NoticeListRequestParam requestParam);


    /**
     * 根据参数查询列表
     * @param requestParam
     * @return
     */
    public List<NoticeModel> queryListByParam(NoticeListRequestParam requestParam);

}
