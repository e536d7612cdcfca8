/*
 * Resets a member's password after an SMS code check. doBusiness decodes the phone for platform
 * "1", verifies the captcha for that phone, loads the member by username, and rejects a missing
 * member or one with status "0". It then builds an update holding only id, edit date and the new
 * encrypted password. validDbResult turns the row count into a ServiceException in every case,
 * carrying SUCCESS when rows were changed. Checked exceptions from decoding and encryption are
 * mapped to ServiceException codes.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.common.EncryptUtil;
import com.evlavik.dao.MemberDao;
import com.evlavik.dao.smsrecord.SmsrecordDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.ForgetPwdRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

public class ForgetPwdAction extends BaseAction<ForgetPwdRequestObject> {

  @Override
  @SneakyThrows
  protected void doBusiness(ForgetPwdRequestObject request, ResponseBaseObject response) {
    response.setErrorCode(AppErrorCode.SUCCESS.getCode());
    response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
    long timeBegin    = System.currentTimeMillis();
    MemberModel  member = null;
    
    String  phone  =  request.getParam().getPhone() ;
    //参数解码
    if("1".equals(request.getPlatform())){
	    try {
			 phone = URLDecoder.decode(phone,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ServiceException(AppErrorCode.INVALID_REQUEST_PARAM, ExceptionUtils.getFullStackTrace(e));
		}   	
    }
    try {
    	// The captcha check must pass before any member lookup; its ServiceException propagates
    	// unchanged.
    	SmsrecordDao.checkValicode(phone,request.getParam().getCaptcha());
	} catch (ServiceException e) {
		throw  e;
	}
    // The phone number is used as the username.
    member =  MemberDao.queryByUsername(phone) ;
    if(member == null){
    	throw  new ServiceException(AppErrorCode.FORGETPWD_PHONE_ERROR, 
    			AppErrorCode.FORGETPWD_PHONE_ERROR.getErrMsg());
    }
    // Status "0" blocks the reset even though the member exists.
    if(StringUtils.equals(member.getStatus(), "0")){
    	throw  new ServiceException(AppErrorCode.FORGETPWD_PHONE_STATUS_ERROR, 
    			AppErrorCode.FORGETPWD_PHONE_STATUS_ERROR.getErrMsg());
    }
    MemberModel updateParam = null;
    try {
    	  // Username and new password both go to EncryptUtil.encrypt, so the stored value depends
    	  // on the username read from the database.
    	  updateParam = buildInsertParam(request, member) ;
    	  
		} catch (NoSuchAlgorithmException e) {
			throw new ServiceException(AppErrorCode.FORGETPWD_ERROR, AppErrorCode.FORGETPWD_ERROR.getErrMsg());
		} catch (UnsupportedEncodingException e) {
			throw new ServiceException(AppErrorCode.FORGETPWD_ERROR, AppErrorCode.FORGETPWD_ERROR.getErrMsg());	              
		}
    
   
    try {
    	// validDbResult always throws, so this catch always runs and rethrows with the same code
    	// and message: 1 changed row yields code SUCCESS, and 0 rows yields FORGETPWD_ERROR.
    	validDbResult(response,MemberDao.updateByModel(updateParam));
	} catch (ServiceException e) {
		throw  new ServiceException(e.getErrorCode() ,e.getMessage());
	}
    
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
  }

  private void validDbResult(ResponseBaseObject response, int affectedRows)
      throws ServiceException {
    if (affectedRows > 0) {
      throw  new ServiceException(AppErrorCode.SUCCESS, 
	    		AppErrorCode.SUCCESS.getErrMsg());
    } else {
      throw  new ServiceException(AppErrorCode.FORGETPWD_ERROR, 
    		AppErrorCode.FORGETPWD_ERROR.getErrMsg());     
    }
  }

  /**
   * Only id, edit date and password are set, so the update model carries nothing else from the
   * loaded member.
   */
  private MemberModel buildInsertParam(ForgetPwdRequestObject request, MemberModel member)
      throws NoSuchAlgorithmException, UnsupportedEncodingException {
	  MemberModel insertParam = new MemberModel();
	  insertParam.setEditedate(DateUtil.getCurrentDate());
	  insertParam.setPassword(EncryptUtil.encrypt(member.getUsername(), request.getParam().getUserPwd()));
	  insertParam.setId(member.getId());
    return  insertParam;
  }

  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return ForgetPwdRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new ResponseBaseObject();
  }

  @Override
  protected boolean isAppRequestValid(ForgetPwdRequestObject request) {
    // Captcha, phone and new password are all required, plus device number, platform and version.
    return !(request == null || request.getParam() == null|| 
    		StringUtils.isBlank(request.getParam().getCaptcha()) ||
    		StringUtils.isBlank(request.getParam().getPhone()) ||
    		StringUtils.isBlank(request.getParam().getUserPwd()) ||
             StringUtils.isBlank(request.getAppDeviceNumber())
        || StringUtils.isBlank(request.getPlatform()) || StringUtils.isBlank(request.getVersion()));
  }


}
