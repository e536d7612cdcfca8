/*
 * Records a complaint. isAppRequestValid demands a user id, a record id, a name, content, and the
 * device, platform and version fields. doBusiness builds a ComplainModel from the param, sets its
 * member id and hands it to ComplainDao.addComplain. The response carries only a success code and
 * message.
 */
package com.evlavik.action.complain;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.complain.ComplainDao;
import com.evlavik.model.db.ComplainModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.complain.ComplainAddRequestObject;
import com.evlavik.model.request.complain.ComplainAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 添加投诉
 *
 */
public class ComplainAddAction extends BaseAction<ComplainAddRequestObject> {

	@Override
	protected void doBusiness(ComplainAddRequestObject requestObject, ResponseBaseObject responseObject) {
		responseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		responseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// Runs before timing and the insert begin.
		isLoginValid(requestObject);
		long dbStartTime=System.currentTimeMillis();
	
		ComplainModel complain=initComplain(requestObject.getParam());
		// Sets the member id from the request's user id, replacing the record id that initComplain
		// stored there, so the saved member id is the user id.
		complain.setMemberid(requestObject.getUserId());
		ComplainDao.addComplain(complain);
		long dbTimeUsed=System.currentTimeMillis()-dbStartTime;
		log.setDbTimeUsed(String.valueOf(dbTimeUsed));
	}

	/**
	 * Each call gives a fresh random UUID as id, the current time as create date and "0" as the
	 * deleted flag. Name and content come straight from the param.
	 */
	private ComplainModel initComplain(ComplainAddRequestParam param) {
		ComplainModel complain=new ComplainModel();
		complain.setId(UUID.randomUUID().toString());
		complain.setCreatedate(new Date());
		complain.setIsdeleted("0");
		complain.setMemberid(param.getRecordId());
		complain.setName(param.getName());
		complain.setContent(param.getContent());
		return complain;
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return ComplainAddRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ResponseBaseObject();
	}

	@Override
	protected boolean isAppRequestValid(ComplainAddRequestObject requestObject) {
		boolean isValid=false;
		if(requestObject  != null && !StringUtils.isBlank(requestObject.getUserId())
				&& !StringUtils.isBlank(requestObject.getParam().getRecordId()) && !StringUtils.isBlank(requestObject.getParam().getName())
				&& !StringUtils.isBlank(requestObject.getParam().getContent())  && !StringUtils.isBlank(requestObject.getAppDeviceNumber()) 
				&& !StringUtils.isBlank(requestObject.getPlatform()) && !StringUtils.isBlank(requestObject.getVersion())){
			isValid=true;
		}
		return isValid;
	}
	
}
