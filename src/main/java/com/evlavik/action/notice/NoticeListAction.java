/*
 * Serves one page of notices together with a total match count. isAppRequestValid supplies an
 * empty param when none is sent and enforces the paging rules: page 1 arrives without a
 * first-query time, and later pages must bring back the one returned earlier. doBusiness stamps
 * that time on page 1, attaches the pagination to the param and runs the list and count queries on
 * the same param. It then echoes the first-query time back, and buildSuccessResponse maps each row
 * into the response list.
 */
package com.evlavik.action.notice;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.notice.NoticeDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.NoticeModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.notice.NoticeListRequestObject;
import com.evlavik.model.request.notice.NoticeListRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.notice.NoticeListResponseObject;
import com.evlavik.model.response.notice.NoticeListResponseParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 查询通知列表
 *
 */
public class NoticeListAction extends BaseAction<NoticeListRequestObject> {


	@Override
	protected void doBusiness(NoticeListRequestObject requestObject,ResponseBaseObject response)throws ServiceException {

        NoticeListResponseObject responseObject = (NoticeListResponseObject) response;
		responseObject.setErrorCode(AppErrorCode.SUCCESS
				.getCode());
		responseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());

        isLoginValid(requestObject);

        List<NoticeModel> modelList = null;
        long startTime = System.currentTimeMillis();
        Date currentDate = new Date();
        try {
            // Only the first page gets a fresh first-query time from the current moment. Later
            // pages keep the value the client sent back, so every page of one listing carries the
            // same stamp.
            if(requestObject.getPagination().getPage() == 1){
                requestObject.getPagination().setFirstQueryTime(DateUtil.getPlusTime(currentDate));//格式化时间

            }
        }catch (Exception e){
            // Any failure while formatting the time, including a runtime exception, surfaces as
            // DATE_FORMMATE_FAIL instead of the raw exception.
            throw new ServiceException(AppErrorCode.DATE_FORMMATE_FAIL , AppErrorCode.DATE_FORMMATE_FAIL.getErrMsg());
        }
        // The DAO receives only the param, so the pagination must be attached here before either
        // query runs.
        requestObject.getParam().setPagination(requestObject.getPagination());
        //执行查询操作
        modelList = NoticeDao.queryListByParam(requestObject.getParam());
        //执行查询操作
        int count = NoticeDao.queryCountByParam(requestObject.getParam());

        if(requestObject.getPagination().getPage() >= 0){
            // The first-query time is echoed back so the client can send it with requests for
            // later pages.
            responseObject.setFirstQueryTime(requestObject.getPagination().getFirstQueryTime());
        }else {
            responseObject.setFirstQueryTime("");
        }

        buildSuccessResponse(responseObject,modelList,count);

        log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - startTime));
		
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return NoticeListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new NoticeListResponseObject();
	}

	
	private void buildSuccessResponse(NoticeListResponseObject responseObject,
                                      List<NoticeModel> modelList,
                                      int count) {

        List<NoticeListResponseParam> paramlist = new ArrayList<>();

        NoticeListResponseParam data = null;
		
		// A null or empty list yields an empty data list, never null, and the total count is still
		// set below.
		if(modelList!=null && modelList.size()>0){
            for(NoticeModel model : modelList){
                data = new NoticeListResponseParam();
                data.setRecordId(model.getId());
                data.setTitle(model.getTitle());
                data.setStatus(model.getStatus());
                data.setContent(model.getContent());
                data.setDatetime(DateUtil.getPlusTime3(model.getCreatedate()));
                paramlist.add(data);
            }
            
		}
		responseObject.setData(paramlist);
		responseObject.setTotalCount(count);

	}


	@Override
	protected boolean isAppRequestValid(NoticeListRequestObject appRequest) {


		boolean flag = false;

        if ( appRequest == null
                || StringUtils.isBlank(appRequest.getAppDeviceNumber())
                || StringUtils.isBlank(appRequest.getPlatform())
                || StringUtils.isBlank(appRequest.getVersion())
                ) {
            flag = false;
        }else{
            // A missing param is replaced with an empty one, so doBusiness can attach pagination
            // to it without a null check.
            if(appRequest.getParam() == null) {
                appRequest.setParam(new NoticeListRequestParam());
            }
            // Page 1 must not carry firstQueryTime, pages above 1 must carry it, and page and rows
            // must both be positive. For example, page 2 with a blank time, or rows 0, returns
            // false. getPagination() is read without a null check, so it must be present.
            if ((appRequest.getPagination().getPage() == 1 && StringUtils.isNotBlank(appRequest.getPagination().getFirstQueryTime()))
                    || (appRequest.getPagination().getPage() > 1 && StringUtils.isBlank(appRequest.getPagination().getFirstQueryTime()))
                    || appRequest.getPagination().getPage() <= 0
                    || (appRequest.getPagination().getRows() <= 0)) {
                flag = false;
            } else {
                flag = true;
            }

        }


		return flag;
		
	}
	
	
	
	

}
