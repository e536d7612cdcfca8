/*
 * Logs a member in by password or by SMS code and returns member id, token, avatar URL and real
 * name. Type "0" checks the login name and password through MemberDao.userLogin; any other type
 * verifies the captcha and then looks up a non-deleted member with that username. The member's
 * token is then updated and read back before buildSuccessResponse fills the data.
 * ServiceExceptions from these DAO steps are rethrown with their code and message.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.MemberDao;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.dao.smsrecord.SmsrecordDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.LoginRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.LoginResponseObject;
import com.evlavik.model.response.member.LoginResponseParam;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

public class LoginAction extends BaseAction<LoginRequestObject> {

  @Override
  @SneakyThrows
  protected void doBusiness(LoginRequestObject request, ResponseBaseObject response) {
    LoginResponseObject loginResponse = (LoginResponseObject) response;
    loginResponse.setErrorCode(AppErrorCode.SUCCESS.getCode());
    loginResponse.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
    long timeBegin = System.currentTimeMillis();
    
    String  loginName  =  request.getParam().getLoginName() ;
    //参数解码
    if("1".equals(request.getPlatform())){
	    try {
			 loginName = URLDecoder.decode(loginName,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ServiceException(AppErrorCode.INVALID_REQUEST_PARAM, ExceptionUtils.getFullStackTrace(e));
		}   	
    }
    
    
    
    // member serves only as the query template for the SMS path.
    MemberModel member =  new MemberModel();
    MemberModel  userInfo = null;
    try {
    	if(StringUtils.equals(request.getParam().getType(),"0"))
    		userInfo = MemberDao.userLogin(loginName,request.getParam().getLoginPwd());
    	else{
    		SmsrecordDao.checkValicode(loginName ,request.getParam().getCaptcha());
    		member.setUsername(loginName);
    		member.setIsdeleted("0");
	    		userInfo = MemberDao.queryByModel(member);
    	}
    	// The token update runs for both login types inside the same try block, so its
    	// ServiceException is rethrown like the others.
    	MemberDao.updateToken(userInfo);
		} catch (ServiceException e) {
			throw  new ServiceException(e.getErrorCode(), e.getMessage());
		}
    // The token is read back by member id rather than taken from updateToken, so the response
    // carries what is stored after the update.
    userInfo.setToken(MemberDao.queryToken(userInfo.getId()));
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
     buildSuccessResponse(loginResponse, userInfo);
    // Overwrites the earlier value, so the logged time also covers the dictionary lookups in
    // buildSuccessResponse.
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
  
  }

  private void buildSuccessResponse(LoginResponseObject loginResponseObject, MemberModel userInfo) {
    LoginResponseParam param = new LoginResponseParam();
    param.setMemberId(userInfo.getId());
    param.setToken(userInfo.getToken());
    
    // The image base path is the RESOURCE_PATH value followed by the MEMBER_IMG value, joined with
    // no separator; Constant.initImg combines it with the head image.
    String  imgPath = DictionaryDao.queryByCode("RESOURCE_PATH").getVal()+DictionaryDao.queryByCode("MEMBER_IMG").getVal();
    
    param.setImgurl(Constant.initImg(userInfo.getHeadimg(), imgPath));
    
    // A null or empty name is returned as "".
    param.setRealname(StringUtils.defaultIfEmpty(userInfo.getName(),""));
    loginResponseObject.setData(param);
  }

  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return LoginRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new LoginResponseObject();
  }

  @Override
  protected boolean isAppRequestValid(LoginRequestObject request) {
    // Type "0" requires login name and password; any other non-blank type requires login name and
    // captcha; device number, platform and version are always required.
    return !(request == null || request.getParam() == null|| StringUtils.isBlank(request.getParam().getType())||  
    		( StringUtils.equals(request.getParam().getType(),"0")?
    				(StringUtils.isBlank(request.getParam().getLoginName()) || StringUtils.isBlank(request.getParam().getLoginPwd())):
    					(StringUtils.isBlank(request.getParam().getLoginName()) || StringUtils.isBlank(request.getParam().getCaptcha())))||
        StringUtils.isBlank(request.getAppDeviceNumber()) || StringUtils.isBlank(request.getPlatform())
        || StringUtils.isBlank(request.getVersion()));
  }


}
