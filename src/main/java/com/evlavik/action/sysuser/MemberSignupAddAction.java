/*
 * Records a member's sign-up for a merchant. Once isAppRequestValid has passed, doBusiness checks
 * the login, maps the request param to a MemberSignupModel and inserts it through MemberDao. The
 * recordId becomes the row's creator, while the name and phone are taken as typed in the request.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.MemberDao;
import com.evlavik.model.db.MemberSignupModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.MemberSignupAddRequestObject;
import com.evlavik.model.request.member.MemberSignupAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 会员报名体验商家（报名成功后通知会员与商家）
 */
public class MemberSignupAddAction extends BaseAction<MemberSignupAddRequestObject> {

  @Override
  protected void doBusiness(MemberSignupAddRequestObject request, ResponseBaseObject response) {
    response.setErrorCode(AppErrorCode.SUCCESS.getCode());
    response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
    // The login check comes before the timer and the insert; if it throws, no row is written and
    // nothing is timed.
    isLoginValid(request);
    long timeBegin = System.currentTimeMillis();
    MemberDao.addMemberSignup(initParam(request.getParam()));
    // Only the single insert is measured here.
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
  }

  /**
   * Each call makes a new UUID id, so two identical requests still produce rows with different
   * ids.
   */
  private MemberSignupModel initParam(MemberSignupAddRequestParam param) {
    MemberSignupModel model = new MemberSignupModel();
    model.setId(UUID.randomUUID().toString());
    model.setCreatedate(new Date());
    model.setIsdeleted("0");
    model.setCreator(param.getRecordId());
    model.setMerchantid(param.getMerchantId());
    model.setName(param.getName());
    model.setPhone(param.getPhone());
    return model;
  }

  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return MemberSignupAddRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new ResponseBaseObject();
  }

  @Override
  protected boolean isAppRequestValid(MemberSignupAddRequestObject request) {
    // False when the request or param is null or any of the seven strings is blank; for example,
    // an empty merchantId fails.
    return !(request == null || request.getParam() == null
        || StringUtils.isBlank(request.getParam().getName())
        || StringUtils.isBlank(request.getParam().getPhone())
        || StringUtils.isBlank(request.getParam().getMerchantId())
        || StringUtils.isBlank(request.getParam().getRecordId())
        || StringUtils.isBlank(request.getAppDeviceNumber())
        || StringUtils.isBlank(request.getPlatform()) || StringUtils.isBlank(request.getVersion()));
  }

}
