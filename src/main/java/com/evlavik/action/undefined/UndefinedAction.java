/*
 * Fallback action with no lookup or database work: doBusiness only writes the UNDEFIND_COMMAND
 * code and message into the response. It declares the base RequestBaseObject as its request type
 * and a plain ResponseBaseObject as its response.
 */
package com.evlavik.action.undefined;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 未定义的接口：返回 UNDEFIND_COMMAND
 */
public class UndefinedAction extends BaseAction<RequestBaseObject> {

	@Override
	protected void doBusiness(RequestBaseObject request, ResponseBaseObject response) {
		response.setErrorCode(AppErrorCode.UNDEFIND_COMMAND.getCode());
		response.setErrorMsg(AppErrorCode.UNDEFIND_COMMAND.getErrMsg());
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RequestBaseObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ResponseBaseObject();
	}

}
