/*
 * Registers a member: isAppRequestValid requires six non-blank strings, then doBusiness runs three
 * calls in a fixed order. It checks the phone and captcha through SmsrecordDao, then checks the
 * phone against existing members, and only then inserts the row built by initMember. The insert is
 * reached only if both checks return normally. The phone number is both the new username and an
 * input to the password encryption.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.EncryptUtil;
import com.evlavik.dao.MemberDao;
import com.evlavik.dao.smsrecord.SmsrecordDao;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.MemberRegisterRequestObject;
import com.evlavik.model.request.member.MemberRegisterRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 会员注册：校验短信验证码，手机号未注册则新增会员（并赠送平台优惠券）
 */
public class MemberRegisterAction extends BaseAction<MemberRegisterRequestObject> {

  @Override
  protected void doBusiness(MemberRegisterRequestObject request, ResponseBaseObject response) {
    // Success is written before any work, so it is what the response carries unless a later step
    // replaces it.
    response.setErrorCode(AppErrorCode.SUCCESS.getCode());
    response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
    // The timer starts before the captcha check, so the logged database time covers all three
    // calls, not only the insert.
    long timeBegin = System.currentTimeMillis();
    MemberRegisterRequestParam param = request.getParam();
    SmsrecordDao.checkValicode(param.getPhone(), param.getCaptcha());
    //手机号已注册则抛出 LOGINNAME_IS_EXIST
    MemberDao.queryByPhone(param.getPhone());
    MemberDao.addMember(initMember(param));
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
  }

  /**
   * Builds the row with a random UUID id, the current time and fixed string flags. Of the request,
   * only the phone and the password reach the row.
   */
  private MemberModel initMember(MemberRegisterRequestParam param) {
    MemberModel model = new MemberModel();
    model.setId(UUID.randomUUID().toString());
    model.setCreatedate(new Date());
    model.setIsdeleted("0");
    model.setStatus("1");
    model.setType("1");
    model.setIsShareDiscount("0");
    model.setUsername(param.getPhone());
    // The phone and the plain password go into EncryptUtil.encrypt together; the plain password
    // itself is never put on the model.
    model.setPassword(EncryptUtil.encrypt(param.getPhone(), param.getUserPwd()));
    return model;
  }

  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return MemberRegisterRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new ResponseBaseObject();
  }

  /**
   * True only when the request, its param and all six strings are present and non-blank.
   * Whitespace counts as blank, so a phone of "  " fails.
   */
  @Override
  protected boolean isAppRequestValid(MemberRegisterRequestObject request) {
    return !(request == null || request.getParam() == null
        || StringUtils.isBlank(request.getParam().getPhone())
        || StringUtils.isBlank(request.getParam().getCaptcha())
        || StringUtils.isBlank(request.getParam().getUserPwd())
        || StringUtils.isBlank(request.getAppDeviceNumber())
        || StringUtils.isBlank(request.getPlatform()) || StringUtils.isBlank(request.getVersion()));
  }

}
