/*
 * Returns the merchant profile tied to a member, for that member's merchant centre view.
 * Validation requires the param's recordId and the device fields but not the user id. doBusiness
 * calls isLoginValid, looks the merchant up by member id, and maps the model into the response
 * param with browse counts defaulted and the username masked.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.merchant.MerchantDao;
import com.evlavik.model.db.MerchantModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.MerchantCenterRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.MerchantCenterResponseObject;
import com.evlavik.model.response.merchant.MerchantCenterResponseParam;

import org.apache.commons.lang.StringUtils;

public class MerchantCenterAction extends BaseAction<MerchantCenterRequestObject>{

@Override
protected void doBusiness(MerchantCenterRequestObject reqObj, ResponseBaseObject response) {
	MerchantCenterResponseObject responseObj =(MerchantCenterResponseObject) response;
	responseObj.setErrorCode(AppErrorCode.SUCCESS.getCode());
	responseObj.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
	 // isLoginValid is called before the lookup and the timer.
	 isLoginValid(reqObj);
	 long startTime = System.currentTimeMillis();
	 // The param's recordId is used as the member id for this lookup.
	 MerchantModel merchantModel = MerchantDao.queryMerchantByMemberId(reqObj.getParam().getRecordId());
	 buildSuccessResponse(responseObj, merchantModel);
	 long endTime = System.currentTimeMillis();
	 log.setDbTimeUsed(String.valueOf((endTime - startTime))); 
  
}
private void buildSuccessResponse(MerchantCenterResponseObject responseObj, MerchantModel merchantModel) {
	MerchantCenterResponseParam response = new MerchantCenterResponseParam();
	// If no merchant is found, data is an empty param object rather than null.
	if(merchantModel != null){
		response.setRecordId(merchantModel.getId());
		if(merchantModel.getImgurl() !=null){
			response.setImgurl(merchantModel.getImgurl());
		}
		response.setApplystatus(merchantModel.getApplystatus());
		response.setStatus(merchantModel.getStatus());
		response.setName(merchantModel.getName());
		// Null browse counts are returned as 0 so the client always gets a number.
		response.setTodayBrowse(merchantModel.getTodaybrowse()==null?0:merchantModel.getTodaybrowse());
		response.setTotalBrowse(merchantModel.getTotalbrowse()==null?0:merchantModel.getTotalbrowse());
		// The regex keeps the first three and last four of eleven consecutive digits and stars the
		// middle four, so "12345678901" becomes "123****8901". Strings with no such digit run are
		// returned as they are.
		response.setUsername(merchantModel.getUsername().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		response.setReason(merchantModel.getReason());
		response.setAreaStr(merchantModel.getAreaStr());
		response.setAddress(merchantModel.getAddrress());
		response.setCourseIds(merchantModel.getCourseList());
		response.setBusinessName(merchantModel.getBusinessAreaName());
		response.setAreaId(merchantModel.getAreaId());
		response.setBusinessId(merchantModel.getBusinessId());
	}
	responseObj.setData(response);
}
  
@Override
protected Class<? extends RequestBaseObject> getRequestObject() {
	return MerchantCenterRequestObject.class;
}

@Override
protected ResponseBaseObject getResponseObject() {
	return new MerchantCenterResponseObject();
}

@Override
protected boolean isAppRequestValid(MerchantCenterRequestObject reqObj) {
	boolean result = false;
	  // The user id is not checked here; the param's recordId is.
	  if(reqObj!= null && reqObj.getParam() !=null
	    	&& StringUtils.isBlank(reqObj.getParam().getRecordId())==false  
	    	&&StringUtils.isBlank(reqObj.getAppDeviceNumber())==false 
	    	 && StringUtils.isBlank(reqObj.getPlatform())==false
	         && StringUtils.isBlank(reqObj.getVersion())==false
	      ){
		 result = true;
	}
	return result;
}

}
