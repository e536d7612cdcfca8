/*
 * Looks up one affiche record by the type the client sends and returns its image URL. Validation
 * requires the user id, device fields and a non-blank type. doBusiness queries by that type and
 * wraps the result, logging the elapsed time.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.merchant.MerchantDao;
import com.evlavik.model.db.MerchantAfficheModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.MerchantAfficheInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.MerchantAfficheInfoResponseObject;
import com.evlavik.model.response.merchant.MerchantAfficheInfoResponseParam;

import org.apache.commons.lang.StringUtils;

public class MerchantAfficheInfoAction extends BaseAction<MerchantAfficheInfoRequestObject>{

@Override
protected void doBusiness(MerchantAfficheInfoRequestObject reqObj, ResponseBaseObject response) {
	MerchantAfficheInfoResponseObject responseObj =(MerchantAfficheInfoResponseObject) response;
	responseObj.setErrorCode(AppErrorCode.SUCCESS.getCode());
	responseObj.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
	 long startTime = System.currentTimeMillis();
	 // The type has passed the non-blank check, so getParam() is non-null here.
	 MerchantAfficheModel model = MerchantDao.queryModelByType(reqObj.getParam().getType());
	 buildSuccessResponse(responseObj, model);
	 long endTime = System.currentTimeMillis();
	 log.setDbTimeUsed(String.valueOf((endTime - startTime))); 
  
}
/**
 * When no record matches, the response still carries an empty param object, with no image URL set.
 */
private void buildSuccessResponse(MerchantAfficheInfoResponseObject responseObj, MerchantAfficheModel model) {
	MerchantAfficheInfoResponseParam response = new MerchantAfficheInfoResponseParam();
	if(model != null){
		response.setImgurl(model.getImgurl());
	}
	responseObj.setData(response);
}
  
@Override
protected Class<? extends RequestBaseObject> getRequestObject() {
	return MerchantAfficheInfoRequestObject.class;
}

@Override
protected ResponseBaseObject getResponseObject() {
	return new MerchantAfficheInfoResponseObject();
}

@Override
protected boolean isAppRequestValid(MerchantAfficheInfoRequestObject reqObj) {
	boolean result = false;
	  // The type field and the param object holding it are checked along with the usual user and
	  // device fields.
	  if(reqObj!= null 
	    	&& StringUtils.isBlank(reqObj.getUserId())==false  
	    	&& reqObj.getParam() != null
	    	&&StringUtils.isBlank(reqObj.getParam().getType())==false
	    	&&StringUtils.isBlank(reqObj.getAppDeviceNumber())==false 
	    	 && StringUtils.isBlank(reqObj.getPlatform())==false
	         && StringUtils.isBlank(reqObj.getVersion())==false
	      ){
		 result = true;
	}
	return result;
}

}
