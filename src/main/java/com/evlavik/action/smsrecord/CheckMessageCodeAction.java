/*
 * Verifies an SMS captcha for a phone number. isAppRequestValid requires phone, captcha and type.
 * doBusiness sets the success code and delegates the check to SmsrecordDao.checkValicode. A failed
 * check arrives as a ServiceException, which is rethrown with the same error code and message. No
 * login check is made here.
 */
package com.evlavik.action.smsrecord;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.smsrecord.SmsrecordDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.smsrecord.CheckMessageRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;

public class CheckMessageCodeAction extends BaseAction<CheckMessageRequestObject> {

	@SneakyThrows
	@Override
	protected void doBusiness(CheckMessageRequestObject requestObject,ResponseBaseObject response) {

		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());

        long startTime = System.currentTimeMillis();
		
        if(StringUtils.equals(requestObject.getParam().getType() , "0")){
        }
        try {
            // Only phone and captcha are passed to the DAO; type is not.
            SmsrecordDao.checkValicode(requestObject.getParam().getPhone(), requestObject.getParam().getCaptcha());
        } catch (ServiceException se) {
            // The rethrow keeps the DAO's error code and message, so the caller sees the specific
            // reason the check failed.
            throw new ServiceException(se.getErrorCode(),se.getMessage());
        }
        log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - startTime));


    }

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return CheckMessageRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ResponseBaseObject();
	}


	@Override
	protected boolean isAppRequestValid(CheckMessageRequestObject appRequest) {

        boolean flag = false;

        // param, captcha, phone, type, device number, platform and version must all be non-blank.
        if ( appRequest == null
                || appRequest.getParam() == null
                || StringUtils.isBlank(appRequest.getParam().getCaptcha())
                || StringUtils.isBlank(appRequest.getParam().getPhone())
                || StringUtils.isBlank(appRequest.getParam().getType())
                || StringUtils.isBlank(appRequest.getAppDeviceNumber())
                || StringUtils.isBlank(appRequest.getPlatform())
                || StringUtils.isBlank(appRequest.getVersion())) {
            flag = false;
        }else{
            flag = true;

        }

        return flag;
		
	}

}
