/*
 * Returns one page of merchants for a list request, each with a display distance, plus a total
 * count for paging. isAppRequestValid enforces the paging contract and fills in an empty param,
 * which doBusiness then uses without a null check. doBusiness stamps a first-query time on page 1,
 * attaches the pagination to the param, runs the list and count queries, and hands both results to
 * buildSuccessResponse. The first-query time is sent back so the client can return it with later
 * pages.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.merchant.MerchantDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MerchantModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.CollectMerchantListRequestObject;
import com.evlavik.model.request.merchant.CollectMerchantListRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.MerchantListResponseObject;
import com.evlavik.model.response.merchant.MerchantListResponseParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CollectMerchantListAction extends BaseAction<CollectMerchantListRequestObject>{

@Override
protected void doBusiness(CollectMerchantListRequestObject reqObj, ResponseBaseObject response) throws ServiceException {
	MerchantListResponseObject responseObj =(MerchantListResponseObject) response;
	 // The error code and message are preset to success, and nothing later in this method changes
	 // them.
	 responseObj.setErrorCode(AppErrorCode.SUCCESS.getCode());
	 responseObj.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
	 // The timer starts before the date stamp and stops after the response is built, so the logged
	 // milliseconds cover both queries and that extra work.
	 long startTime = System.currentTimeMillis();
	 List<MerchantModel> merchantList = null;
	 Date date = new Date();
	 int totalCount=0;
	 try {
		 	// Only page 1 gets a fresh first-query time. Later pages keep the one the client sent,
		 	// which validation requires to be non-blank.
		 	if(reqObj.getPagination().getPage()==1){
				reqObj.getPagination().setFirstQueryTime(DateUtil.getPlusTime(date));
			}
		} catch (Exception e) {
			// Any failure from the date helper is reported as DATE_FORMMATE_FAIL, not as the
			// original exception.
			throw new ServiceException(AppErrorCode.DATE_FORMMATE_FAIL,
					AppErrorCode.DATE_FORMMATE_FAIL.getErrMsg());
		}
		// Both DAO methods take only the param object, so the pagination must be attached to it
		// before either query.
		reqObj.getParam().setPagination(reqObj.getPagination());
		merchantList  = MerchantDao.queryCollectMerchantListByParam(reqObj.getParam());
		totalCount = MerchantDao.queryCollectMerchantCountByParam(reqObj.getParam());
		if(reqObj.getPagination().getPage() >= 0){
			// This is the time stamped above on page 1, or the client's own time on later pages.
			responseObj.setFirstQueryTime(reqObj.getPagination().getFirstQueryTime());
		}else{
			responseObj.setFirstQueryTime("");
		}
	 buildSuccessResponse(responseObj, merchantList,totalCount);
	 long endTime = System.currentTimeMillis();
	 log.setDbTimeUsed(String.valueOf((endTime - startTime))); 
	 return; 
}
/**
 * A null or empty merchant list yields an empty data list, never null. The total count is passed
 * through unchanged.
 */
private void buildSuccessResponse(MerchantListResponseObject responseObj, List<MerchantModel> merchantList,int totalCount) {
	List<MerchantListResponseParam> paramList = new ArrayList<MerchantListResponseParam>();
	if(merchantList != null && merchantList.size() >0){
		for(MerchantModel merchant: merchantList){
			MerchantListResponseParam merchantResponse = new MerchantListResponseParam();
			merchantResponse.setRecordId(merchant.getId());
			// Values up to 1000 get an "m" suffix as they are. Larger values are divided by 1000
			// and rounded to one decimal with a "km" suffix. For example, 1350 gives 13.5, which
			// rint turns into 14.0, so the result is "1.4km". For 1250, rint rounds the tie 12.5
			// to even, giving "1.2km".
			if(merchant.getDistance_um()<=1000){
				merchantResponse.setDistance((merchant.getDistance_um() )+ "m");
			}else{
				merchantResponse.setDistance(Math.rint((merchant.getDistance_um() /100.0))/10.0+ "km");
			}
			merchantResponse.setCourseList(merchant.getCourseList());
			merchantResponse.setName(merchant.getName());
			merchantResponse.setTotalbrowse(merchant.getTotalbrowse());
			// A null image URL is simply not copied.
			if(merchant.getImgurl() !=null){
				merchantResponse.setImgurl(merchant.getImgurl());
			}
			merchantResponse.setBusinessAreaName(merchant.getBusinessAreaName());
			paramList.add(merchantResponse);
		}
	}
	responseObj.setData(paramList);
	responseObj.setTotalCount(totalCount);
}
  
@Override
protected Class<? extends RequestBaseObject> getRequestObject() {
	return CollectMerchantListRequestObject.class;
}

@Override
protected ResponseBaseObject getResponseObject() {
	return new MerchantListResponseObject();
}

@Override
protected boolean isAppRequestValid(CollectMerchantListRequestObject reqObj) {
	boolean result = false;
	 // User id, device number, platform and version must all be non-blank before paging is
	 // examined.
	 if(reqObj!= null  
   	 && StringUtils.isBlank(reqObj.getUserId())==false  
   	 && StringUtils.isBlank(reqObj.getAppDeviceNumber())==false 
   	 && StringUtils.isBlank(reqObj.getPlatform())==false
   	 && StringUtils.isBlank(reqObj.getVersion())==false
      ){
		 if(reqObj.getParam()==null){
			 reqObj.setParam(new CollectMerchantListRequestParam());
		 }
		 // Rejects page 1 that already carries a first-query time, page > 1 without one, and any
		 // page or row count of zero or less. For example, page 2 with a blank time is rejected,
		 // while page 1 with rows 10 and a blank time passes.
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
