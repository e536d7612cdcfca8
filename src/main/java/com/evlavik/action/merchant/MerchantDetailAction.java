/*
 * Returns a merchant's detail images and whether the requesting user has collected that merchant.
 * Validation requires only the merchant recordId and device fields, so the user id may be blank.
 * doBusiness fetches the images, queries collection records only when a user id is present, and
 * builds one response param from both.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.MemberDao;
import com.evlavik.dao.merchant.MerchantDao;
import com.evlavik.model.db.MemberCollectModel;
import com.evlavik.model.db.MerchantDetailModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.MerchantDetailRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.MerchantDetailResponseObject;
import com.evlavik.model.response.merchant.MerchantDetailResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MerchantDetailAction extends BaseAction<MerchantDetailRequestObject>{

@Override
protected void doBusiness(MerchantDetailRequestObject reqObj, ResponseBaseObject response) {
	MerchantDetailResponseObject responseObj =(MerchantDetailResponseObject) response;
	responseObj.setErrorCode(AppErrorCode.SUCCESS.getCode());
	responseObj.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
	long startTime = System.currentTimeMillis();
	// The param's recordId is the merchant id for both the image and collection queries.
	List<MerchantDetailModel> imgList = MerchantDao.queryDetailByList(reqObj.getParam().getRecordId());
	List<MemberCollectModel > memberCollectList = null;
	// With a blank user id the collection query is skipped and the list stays null, which reports
	// the merchant as not collected.
	if(StringUtils.isNotBlank(reqObj.getUserId())){
		memberCollectList = MemberDao.queryListByMerchantId(reqObj.getParam().getRecordId(),reqObj.getUserId());
	}
	buildSuccessResponse(responseObj, imgList,reqObj.getParam().getRecordId(),memberCollectList);
	long endTime = System.currentTimeMillis();
	log.setDbTimeUsed(String.valueOf((endTime - startTime))); 
  
}
private void buildSuccessResponse(MerchantDetailResponseObject responseObj, List<MerchantDetailModel> imgList,String recordId,List<MemberCollectModel> memberCollectList) {
	MerchantDetailResponseParam detailParam = new MerchantDetailResponseParam();
	List<String> paramList = new ArrayList<String>();
	detailParam.setRecordId(recordId);
	// A null or empty image result gives an empty URL list; the recordId is echoed back in either
	// case.
	if(imgList != null && imgList.size() > 0){
		for(MerchantDetailModel model:imgList){
			paramList.add(model.getDetailimg());
		}
	}
	// isCollect defaults to "0" and becomes "1" if at least one collection record exists, however
	// many there are.
	detailParam.setIsCollect("0");
	if(memberCollectList !=null && memberCollectList.size()>0){
		detailParam.setIsCollect("1");
	}
	detailParam.setImgurlList(paramList);
	responseObj.setData(detailParam);
}
  
@Override
protected Class<? extends RequestBaseObject> getRequestObject() {
	return MerchantDetailRequestObject.class;
}

@Override
protected ResponseBaseObject getResponseObject() {
	return new MerchantDetailResponseObject();
}

@Override
protected boolean isAppRequestValid(MerchantDetailRequestObject reqObj) {
	boolean result = false;
	  // The user id is optional here and only controls the collected check in doBusiness.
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
