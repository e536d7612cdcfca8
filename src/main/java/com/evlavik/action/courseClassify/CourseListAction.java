/*
 * Returns the categories from CourseClassifyDao.querySecondClassifyList as recordId and name
 * pairs, with no filter taken from the request. It uses the plain RequestBaseObject, so there is
 * no param to read. Validation needs only a user id plus the device, platform and version fields.
 */
package com.evlavik.action.courseClassify;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.courseClassify.CourseClassifyDao;
import com.evlavik.model.db.CourseClassifyModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.courseClassify.CourseListResponseObject;
import com.evlavik.model.response.courseClassify.CourseListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 获取课程列表
 *
 */
public class CourseListAction extends BaseAction<RequestBaseObject> {

	@Override
	protected void doBusiness(RequestBaseObject requestObject, ResponseBaseObject responseObject) {
		// The cast relies on getResponseObject creating a CourseListResponseObject.
		CourseListResponseObject rExt=(CourseListResponseObject)responseObject;
		rExt.setErrorCode(AppErrorCode.SUCCESS.getCode());
		rExt.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// Runs before the timed query.
		isLoginValid(requestObject);
		long dbStartTime=System.currentTimeMillis();
		List<CourseClassifyModel> list = CourseClassifyDao.querySecondClassifyList();
		buildSuccessResponse(rExt,list);
		long dbTimeUsed=System.currentTimeMillis()-dbStartTime;
		log.setDbTimeUsed(String.valueOf(dbTimeUsed));
	}


	/**
	 * A null or empty list gives empty data, never null, and rows keep the order the DAO returns.
	 */
	private void buildSuccessResponse(CourseListResponseObject response, List<CourseClassifyModel> list) {
		List<CourseListResponseParam> param = new ArrayList<CourseListResponseParam>();
		if(list != null && list.size() > 0){
			for (CourseClassifyModel m : list) {
				CourseListResponseParam p = new CourseListResponseParam();
				p.setRecordId(m.getId());
				p.setName(m.getName());
				param.add(p);
			}
			
		}
		response.setData(param);
	}


	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		// Returning the base class matches the generic parameter, since this action reads no
		// param.
		return RequestBaseObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new CourseListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(RequestBaseObject requestObject) {
		boolean isValid=false;
		// A user id is required here even though the query never reads it.
		if(requestObject != null && !StringUtils.isBlank(requestObject.getUserId())
				&& !StringUtils.isBlank(requestObject.getAppDeviceNumber()) 
				&& !StringUtils.isBlank(requestObject.getPlatform()) && !StringUtils.isBlank(requestObject.getVersion())){
			isValid=true;
		}
		return isValid;
	}
}
