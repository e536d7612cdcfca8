/*
 * Returns one notice's title, content and formatted creation time to a logged-in caller.
 * isAppRequestValid checks that the required fields are present. doBusiness then marks the
 * response successful, checks the login and loads the notice through NoticeDao using the request
 * param. buildSuccessResponse copies the loaded row into the response data, and the time spent is
 * written to the log.
 */
package com.evlavik.action.notice;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.notice.NoticeDao;
import com.evlavik.model.db.NoticeModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.notice.NoticeInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.notice.NoticeInfoResponseObject;
import com.evlavik.model.response.notice.NoticeInfoResponseParam;

import org.apache.commons.lang.StringUtils;

/**
 * 查询通知
 *
 */
public class NoticeInfoAction extends BaseAction<NoticeInfoRequestObject> {


	@Override
	protected void doBusiness(NoticeInfoRequestObject requestObject,ResponseBaseObject response) {

        NoticeInfoResponseObject responseObject = (NoticeInfoResponseObject) response;
		// The success code and message are set before any work, so they stand unless a later step
		// changes them or throws.
		responseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		responseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());


        isLoginValid(requestObject);


        NoticeModel model = null;
        // The timer starts just before the query, so the logged time covers both the lookup and
        // the building of the response.
        long startTime = System.currentTimeMillis();
        model = NoticeDao.queryModelById(requestObject.getParam());

        buildSuccessResponse(responseObject,model);

        log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - startTime));
		
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return NoticeInfoRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new NoticeInfoResponseObject();
	}

	
	private void buildSuccessResponse(NoticeInfoResponseObject responseObject, 
			NoticeModel  model) {

        NoticeInfoResponseParam responseParam = new NoticeInfoResponseParam();

		// A null model still produces a data object, just with title, content and datetime left
		// unset, so the caller receives an empty notice rather than no data at all.
		if(model != null){
		    responseParam.setTitle(model.getTitle());
            responseParam.setContent(model.getContent());
            responseParam.setDatetime(DateUtil.getPlusTime3(model.getCreatedate()));
		}
		responseObject.setData(responseParam);
	}



	@Override
	protected boolean isAppRequestValid(NoticeInfoRequestObject appRequest) {



        // userId, param, param.recordId, param.memberId, device number, platform and version must
        // all be present, and blank strings count as missing. Because || short-circuits, a null
        // param is caught before its fields are read.
        if (appRequest == null
                || StringUtils.isBlank(appRequest.getUserId())
                || appRequest.getParam() == null
                || StringUtils.isBlank(appRequest.getParam().getRecordId())
                || StringUtils.isBlank(appRequest.getParam().getMemberId())
                || StringUtils.isBlank(appRequest.getAppDeviceNumber())
                || StringUtils.isBlank(appRequest.getPlatform())
                || StringUtils.isBlank(appRequest.getVersion())) {

            return false;

        }
        return true;
		
		
	}

	
	
	

}
