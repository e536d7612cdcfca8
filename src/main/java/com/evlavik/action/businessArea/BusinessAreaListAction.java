/*
 * Serves a paged list of business areas. isAppRequestValid checks the device, platform and version
 * fields and the paging rules. doBusiness then stamps a first-query time on page 1, copies the
 * pagination into the query param, and reads the page of rows and the total count from
 * BusinessAreaDao. buildSuccessResponse maps each row to a response item and attaches the count.
 * The firstQueryTime is echoed back so the client can send it with later pages, which validation
 * requires for any page above 1.
 */
package com.evlavik.action.businessArea;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.businessArea.BusinessAreaDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.BusinessAreaModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestObject;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.businessArea.BusinessAreaListResponseObject;
import com.evlavik.model.response.businessArea.BusinessAreaListResponseParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 商圈分类列表
 *
 */
public class BusinessAreaListAction extends BaseAction<BusinessAreaListRequestObject> {

	@Override
	protected void doBusiness(BusinessAreaListRequestObject requestObject, ResponseBaseObject responseObject) throws ServiceException {
		// The cast relies on getResponseObject creating a BusinessAreaListResponseObject.
		BusinessAreaListResponseObject rExt=(BusinessAreaListResponseObject)responseObject;
		rExt.setErrorCode(AppErrorCode.SUCCESS.getCode());
		rExt.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// Timing starts here, so the logged DB time also covers date formatting and response
		// building.
		long dbStartTime=System.currentTimeMillis();
		//记录第一次查询时间
		Date startDate = new Date();
		try {
			// Only page 1 gets a new firstQueryTime; later pages keep the value the client sent,
			// which validation has required to be non-blank. Any failure from DateUtil.getPlusTime
			// becomes a DATE_FORMMATE_FAIL ServiceException.
			if(requestObject.getPagination().getPage() == 1){//第一页
				requestObject.getPagination().setFirstQueryTime(DateUtil.getPlusTime(startDate));
			}
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.DATE_FORMMATE_FAIL,AppErrorCode.DATE_FORMMATE_FAIL.getErrMsg());
		}
        // The param is the only argument to both DAO calls, so page, rows and firstQueryTime must
        // be copied onto it first.
        requestObject.getParam().setPagination(requestObject.getPagination());
        List<BusinessAreaModel> results = BusinessAreaDao.queryByList(requestObject.getParam());
        int total = BusinessAreaDao.queryByCount(requestObject.getParam());
		// A page of zero or more echoes the pagination's firstQueryTime; a negative page gets an
		// empty string.
		if(requestObject.getPagination().getPage() >= 0){
			rExt.setFirstQueryTime(requestObject.getPagination().getFirstQueryTime());
			
		}else{
			
			rExt.setFirstQueryTime("");
		}
		buildSuccessResponse(rExt, results,total);
		long dbTimeUsed=System.currentTimeMillis()-dbStartTime;
		log.setDbTimeUsed(String.valueOf(dbTimeUsed));
	}

	/**
	 * A null or empty result gives an empty data list rather than null, and the total is set in
	 * every case. Each item carries the row id as recordId, the name and the merchant count.
	 */
	private void buildSuccessResponse(BusinessAreaListResponseObject rExt, List<BusinessAreaModel> results,int total) {
		List<BusinessAreaListResponseParam> paramList=new ArrayList<BusinessAreaListResponseParam>();
		if(results != null && results.size() > 0){
			for (BusinessAreaModel model : results) {
				BusinessAreaListResponseParam param=new BusinessAreaListResponseParam();
				param.setRecordId(model.getId());
				param.setName(model.getName());
				param.setMerchantNum(model.getMerchantNum());
				paramList.add(param);
			}
		}
		rExt.setData(paramList);
		rExt.setTotalCount(total);
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return BusinessAreaListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new BusinessAreaListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(BusinessAreaListRequestObject requestObject) {
		boolean isValid=false;
		if(requestObject != null && !StringUtils.isBlank(requestObject.getAppDeviceNumber())
				&& !StringUtils.isBlank(requestObject.getPlatform()) && !StringUtils.isBlank(requestObject.getVersion())){
			
			// An empty param is put in place so doBusiness can attach pagination to it without a
			// null check.
			if(null == requestObject.getParam()){
				requestObject.setParam(new BusinessAreaListRequestParam());
			}
			/**
			 * 分页参数
			 * 第一页默认时间
			 */
			
			//参数有效性判断：page=1不传入firstQueryTime; page>=2 必须传入firstQueryTime
			if((requestObject.getPagination().getPage() == 1  && StringUtils.isNotBlank(requestObject.getPagination().getFirstQueryTime()))
					|| (requestObject.getPagination().getPage() > 1  && StringUtils.isBlank(requestObject.getPagination().getFirstQueryTime()))
					|| requestObject.getPagination().getPage() <= 0 || requestObject.getPagination().getRows() <= 0){
				
			}else{
				// Reached only when a page-1 request has no firstQueryTime or a later page has
				// one, and page and rows are both positive. For example, page=2 with a blank
				// firstQueryTime, page=1 with one set, or rows=0 each leave isValid false.
				isValid=true;
			}
		}
		return isValid;
	}
}
