/*
 * Returns the region list preloaded in AreasLoadInit.paramList. Unlike the city action, it needs
 * no user id and runs no login check, so any request with a device number, platform and version
 * gets the data.
 */
package com.evlavik.action.areas;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.areas.ProcityAreaResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.system.init.business.AreasLoadInit;

import org.apache.commons.lang.StringUtils;

public class ProCityAreaAction extends BaseAction<RequestBaseObject> {
	@Override
	protected void doBusiness(RequestBaseObject appRequest, ResponseBaseObject appResponse) {
		ProcityAreaResponseObject response = (ProcityAreaResponseObject)appResponse;
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long possessTimeStartDB = System.currentTimeMillis();
		response.setData(AreasLoadInit.paramList);
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - possessTimeStartDB));
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RequestBaseObject.class;
	}

	@Override
	protected ProcityAreaResponseObject getResponseObject() {
		return new ProcityAreaResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(RequestBaseObject appRequest) {
		// A null request is invalid; otherwise a blank device number, platform or version makes it
		// invalid, so the nested ternary acts as a plain conjunction of the three checks.
		return appRequest == null ? 
				false : StringUtils.isBlank(appRequest.getAppDeviceNumber()) ||
				StringUtils.isBlank(appRequest.getPlatform()) ||
				StringUtils.isBlank(appRequest.getVersion()) 
				? false : true;
	}
}
