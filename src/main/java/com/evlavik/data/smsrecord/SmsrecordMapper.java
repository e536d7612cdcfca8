package com.evlavik.data.smsrecord;

import com.evlavik.data.base.BaseMapper;

/**
 * 短信发送记录
 */
public interface SmsrecordMapper<SmsrecordModel> extends BaseMapper<SmsrecordModel>{

}
