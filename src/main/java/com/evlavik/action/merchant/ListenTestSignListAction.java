/*
 * Returns one page of sign-up records (phone, name, commit date) with a total count, using the
 * same paging scheme as the merchant list. Validation enforces the page and first-query-time
 * pairing and supplies an empty param when none arrives. doBusiness calls isLoginValid, stamps the
 * first-query time on page 1, attaches the pagination to the param, runs the list and count
 * queries, and builds the response from both.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.MemberDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberSignupModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.ListenTestSignListRequestObject;
import com.evlavik.model.request.merchant.ListenTestSignListRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.ListenTestSignListResponseObject;
import com.evlavik.model.response.merchant.ListenTestSignListResponseParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ListenTestSignListAction extends BaseAction<ListenTestSignListRequestObject>{

@Override
protected void doBusiness(ListenTestSignListRequestObject reqObj, ResponseBaseObject response) throws ServiceException {
	ListenTestSignListResponseObject responseObj =(ListenTestSignListResponseObject) response;
	 // Success is preset here, and no later step in this method overwrites it.
	 responseObj.setErrorCode(AppErrorCode.SUCCESS.getCode());
	 responseObj.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
	 // isLoginValid is called before the timer starts and before any query runs.
	 isLoginValid(reqObj);
	 long startTime = System.currentTimeMillis();
	 List<MemberSignupModel> signupList = null;
	 Date date = new Date();
	 int totalCount=0;
	 try {
		 	// Page 1 gets a new first-query time; pages after it reuse the client's value.
		 	if(reqObj.getPagination().getPage()==1){
				reqObj.getPagination().setFirstQueryTime(DateUtil.getPlusTime(date));
			}
		} catch (Exception e) {
			// Any exception from DateUtil becomes a ServiceException with DATE_FORMMATE_FAIL.
			throw new ServiceException(AppErrorCode.DATE_FORMMATE_FAIL,
					AppErrorCode.DATE_FORMMATE_FAIL.getErrMsg());
		}
		// The sign-up queries read paging only from the param, so it is copied there first.
		reqObj.getParam().setPagination(reqObj.getPagination());
		signupList  = MemberDao.querySignListByParam(reqObj.getParam());
		totalCount = MemberDao.querySignCountByParam(reqObj.getParam());
		if(reqObj.getPagination().getPage() >= 0){
			// The time echoed back is what the client must send when it asks for page 2 onward.
			responseObj.setFirstQueryTime(reqObj.getPagination().getFirstQueryTime());
		}else{
			responseObj.setFirstQueryTime("");
		}
	 buildSuccessResponse(responseObj, signupList,totalCount);
	 long endTime = System.currentTimeMillis();
	 // The logged time spans both queries and the response mapping, in milliseconds.
	 log.setDbTimeUsed(String.valueOf((endTime - startTime))); 
	 return; 
}
/**
 * Each record becomes one entry. A null or empty list still produces an empty data list, and the
 * count is set as given.
 */
private void buildSuccessResponse(ListenTestSignListResponseObject responseObj, List<MemberSignupModel> signupList,int totalCount) {
	List<ListenTestSignListResponseParam> paramList = new ArrayList<ListenTestSignListResponseParam>();
	if(signupList != null && signupList.size() >0){
		for(MemberSignupModel signup: signupList){
			ListenTestSignListResponseParam signupResponse = new ListenTestSignListResponseParam();
			signupResponse.setPhone(signup.getPhone());
			signupResponse.setName(signup.getName());
			// The commit date is the record's creation date passed through DateUtil.getDateLong.
			signupResponse.setCommitdate(DateUtil.getDateLong(signup.getCreatedate()));
			paramList.add(signupResponse);
		}
	}
	responseObj.setData(paramList);
	responseObj.setTotalCount(totalCount);
}
  
@Override
protected Class<? extends RequestBaseObject> getRequestObject() {
	return ListenTestSignListRequestObject.class;
}

@Override
protected ResponseBaseObject getResponseObject() {
	return new ListenTestSignListResponseObject();
}

@Override
protected boolean isAppRequestValid(ListenTestSignListRequestObject reqObj) {
	boolean result = false;
	 // A request missing user id, device number, platform or version fails before pagination is
	 // checked.
	 if(reqObj!= null  
   	 && StringUtils.isBlank(reqObj.getUserId())==false  
   	 && StringUtils.isBlank(reqObj.getAppDeviceNumber())==false 
   	 && StringUtils.isBlank(reqObj.getPlatform())==false
   	 && StringUtils.isBlank(reqObj.getVersion())==false
      ){
		 if(reqObj.getParam()==null){
			 reqObj.setParam(new ListenTestSignListRequestParam());
		 }
		 // Page 1 must come without a first-query time and later pages with one; page and rows
		 // must both be positive.
		 if((reqObj.getPagination().getPage() ==1&&StringUtils.isNotBlank(reqObj.getPagination().getFirstQueryTime()))
				 ||(reqObj.getPagination().getPage() >1&&StringUtils.isBlank(reqObj.getPagination().getFirstQueryTime()))
				 ||reqObj.getPagination().getPage()<=0||reqObj.getPagination().getRows()<=0)
		 {
			 result = false;
		 }else{
			 result = true;
		 }
		 
	}
	return result;
}

}
