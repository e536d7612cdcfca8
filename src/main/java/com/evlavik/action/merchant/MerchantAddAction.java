/*
 * Saves a merchant from the request, either as a new record or as changes to an existing one,
 * chosen by the param's type. isAppRequestValid applies different required fields per type.
 * doBusiness calls isLoginValid, then passes the model from initMerchant to a single DAO call and
 * logs how long it took. The response carries only the base error code and message.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.merchant.MerchantDao;
import com.evlavik.model.db.MerchantModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.MerchantAddRequestObject;
import com.evlavik.model.request.merchant.MerchantAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class MerchantAddAction extends BaseAction<MerchantAddRequestObject>{

@Override
protected void doBusiness(MerchantAddRequestObject reqObj, ResponseBaseObject response) {
	response.setErrorCode(AppErrorCode.SUCCESS.getCode());
	response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
	 // isLoginValid runs before the timer starts and before the DAO call.
	 isLoginValid(reqObj);
	 long startTime = System.currentTimeMillis();
	 // Creation and editing both go through addMerchant; only the model's fields differ between
	 // the two.
	 MerchantDao.addMerchant(initMerchant(reqObj.getParam()));
	long endTime = System.currentTimeMillis();
	 log.setDbTimeUsed(String.valueOf((endTime - startTime))); 
  
}
private MerchantModel initMerchant(MerchantAddRequestParam param) {
	MerchantModel model = new MerchantModel();
	// Type "0" builds a new record with a random UUID, a creation date and both flags at "0". Any
	// other type reuses the client's merchant id and sets an edit date instead.
	if(StringUtils.equals(param.getType(), "0")){
		model.setId(UUID.randomUUID().toString());
		model.setCreatedate(new Date());
		model.setIsdeleted("0");
		model.setIsUpload("0");
	}else{
		model.setId(param.getMerchantId());
		model.setEditedate(new Date());
	}
	model.setAddrress(param.getAddress());
	// Apply status "0" and status "1" are set on every save, edits included.
	model.setApplystatus("0");
	model.setStatus("1");
	model.setAreaId(param.getAreaId());
	model.setLatitude(param.getLatitude());
	model.setLongitude(param.getLongitude());
	model.setName(param.getName());
	// The param's recordId is stored as the member id, not as the merchant id.
	model.setMemberid(param.getRecordId());
	model.setCourseList(param.getCourseList());
	model.setPhone(param.getPhone());
	model.setType(param.getType());
	model.setBusinessId(param.getBusinessId());
	return model;
}
@Override
protected Class<? extends RequestBaseObject> getRequestObject() {
	return MerchantAddRequestObject.class;
}

@Override
protected ResponseBaseObject getResponseObject() {
	return new ResponseBaseObject();
}

@Override
protected boolean isAppRequestValid(MerchantAddRequestObject reqObj) {
	boolean result = false;
	  // Type "1" needs only a merchant id. Every other type must be "0" and supply record id,
	  // name, address, area, latitude, longitude, phone, business id and a non-empty course list,
	  // so any other type value is rejected. User id, device number, platform and version are
	  // required in all cases.
	  if(reqObj!= null 
	    		&&reqObj.getParam() !=null
	    		&& StringUtils.isBlank(reqObj.getUserId())==false  
	    		&&(StringUtils.equals(reqObj.getParam().getType(),"1")?
	    			(StringUtils.isBlank(reqObj.getParam().getMerchantId())==false)
	    			:(StringUtils.isBlank(reqObj.getParam().getRecordId())==false  
	    			&& StringUtils.isBlank(reqObj.getParam().getName())==false 
	    			&& StringUtils.isBlank(reqObj.getParam().getAddress())==false 
	    			&& StringUtils.isBlank(reqObj.getParam().getAreaId())==false
	    			&& StringUtils.isBlank(reqObj.getParam().getLatitude())==false
	    			&& StringUtils.isBlank(reqObj.getParam().getLongitude())==false
	    			&& StringUtils.isBlank(reqObj.getParam().getPhone())==false
	    			&& reqObj.getParam().getCourseList().size() !=0
	    			&&StringUtils.equals(reqObj.getParam().getType(),"0")
	    			&&StringUtils.isBlank(reqObj.getParam().getBusinessId())==false))
	    	 && StringUtils.isBlank(reqObj.getAppDeviceNumber())==false 
	    	 && StringUtils.isBlank(reqObj.getPlatform())==false
	    	 && StringUtils.isBlank(reqObj.getVersion())==false
	      ){
		 
		 result = true;
	}
	return result;
}

}
