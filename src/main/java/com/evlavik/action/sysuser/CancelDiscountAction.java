/*
 * Cancels discount codes for a member. After the request passes the field checks, doBusiness marks
 * the response successful, runs the login check and hands the whole request parameter to
 * MemberDao.cancelDiscountByCode, then logs how long the DAO call took.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.MemberDao;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.CancelDiscountRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import org.apache.commons.lang.StringUtils;

public class CancelDiscountAction extends BaseAction<CancelDiscountRequestObject> {
  @Override
  protected void doBusiness(CancelDiscountRequestObject request, ResponseBaseObject response) {
    response.setErrorCode(AppErrorCode.SUCCESS.getCode());
    response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
    // Called before the timer starts, so its time is excluded from the logged DB time.
    isLoginValid(request);
    long timeBegin = System.currentTimeMillis();
    
    MemberDao.cancelDiscountByCode(request.getParam());
    
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
   
  }


  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return CancelDiscountRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new ResponseBaseObject();
  }

  @Override
  protected boolean isAppRequestValid(CancelDiscountRequestObject request) {
    // Rejects the request when the record id is blank, the discount code list is empty, or any of
    // device number, platform or version is blank.
    return !(request == null || request.getParam() == null
    		|| StringUtils.isBlank(request.getParam().getRecordId()) || request.getParam().getDiscountCodeList().size()==0 
        || StringUtils.isBlank(request.getAppDeviceNumber())
        || StringUtils.isBlank(request.getPlatform()) || StringUtils.isBlank(request.getVersion())
    );
  }

}
