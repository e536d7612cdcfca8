/*
 * Adds a status update to the base mapper, with its criteria passed as a key-value map.
 */
package com.evlavik.data.noticeuser;

import com.evlavik.data.base.BaseMapper;

import java.util.Map;

public interface NoticeUserMapper<NoticeUserModel> extends BaseMapper<NoticeUserModel>{

    /**
     *  根据参数修改状态
     * @param map
     * @return
     */
    public int updateStatusByMap(Map<String,Object> map);

}
