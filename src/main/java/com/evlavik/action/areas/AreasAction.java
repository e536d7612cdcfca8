/*
 * Returns the city list preloaded by CityLoadInit. A request carrying user id, device number,
 * platform and version passes validation. doBusiness then marks success, runs the login check and
 * attaches CityLoadInit.paramList as data, with no lookup per request.
 */
package com.evlavik.action.areas;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.areas.AreasResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.system.init.business.CityLoadInit;

import org.apache.commons.lang.StringUtils;

/**
 * @title AreasAction
 * @description
 */
public class AreasAction extends BaseAction<RequestBaseObject> {
	@Override
	protected void doBusiness(RequestBaseObject request, ResponseBaseObject appResponse) {
		AreasResponseObject response = (AreasResponseObject)appResponse;
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// The recorded time includes the login check, since the timer starts before it.
		long possessTimeStartDB = System.currentTimeMillis();
		isLoginValid(request);
		response.setData(CityLoadInit.paramList);
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - possessTimeStartDB));
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RequestBaseObject.class;
	}

	/**
	 * Narrows the return type to AreasResponseObject, which keeps the cast in doBusiness valid.
	 */
	@Override
	protected AreasResponseObject getResponseObject() {
		return new AreasResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(RequestBaseObject request) {
		return request != null
		        && !StringUtils.isBlank(request.getUserId())
		        && !StringUtils.isBlank(request.getAppDeviceNumber()) 
				&& !StringUtils.isBlank(request.getUserId()) && !StringUtils.isBlank(request.getPlatform())
				&& !StringUtils.isBlank(request.getVersion());
	}
}
