/*
 * Serves the about-us text. A request needs a user id, device number, platform and version to pass
 * validation. doBusiness then marks the response successful, runs the login check, reads the
 * ABOUT_US dictionary entry and wraps its value in an AboutUsResponseParam as the response data.
 */
package com.evlavik.action.aboutus;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.aboutus.AboutUsResponseObject;
import com.evlavik.model.response.aboutus.AboutUsResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import org.apache.commons.lang.StringUtils;

/**
 * @title 关于我们
 * @description
 */
public class AboutUsAction extends BaseAction<RequestBaseObject> {
	@Override
	protected void doBusiness(RequestBaseObject appRequest, ResponseBaseObject appResponse) {
		// The cast holds because getResponseObject below supplies an AboutUsResponseObject.
		AboutUsResponseObject response = (AboutUsResponseObject)appResponse;
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		isLoginValid(appRequest);//判断登录
		// Timing starts after the login check, so the recorded database time covers only the
		// dictionary lookup and building the response.
		long startTime = System.currentTimeMillis();
		//查询字典表，获取关于我们 ABOUT_US，并构造返回结果
		buildSuccessResponse(response, DictionaryDao.queryByCode("ABOUT_US").getVal());
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - startTime));
	}
	
	/**
	 * Puts the dictionary value into the content field of a new data object and attaches that
	 * object as the response's data.
	 */
	private void buildSuccessResponse(AboutUsResponseObject response, String content) {
		AboutUsResponseParam data = new AboutUsResponseParam();
		data.setContent(content);
		response.setData(data);
	}
	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RequestBaseObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return  new AboutUsResponseObject();
	}


	@Override
	protected boolean isAppRequestValid(RequestBaseObject appRequest) {
		return appRequest != null && !StringUtils.isBlank(appRequest.getUserId())
		        && !StringUtils.isBlank(appRequest.getAppDeviceNumber()) 
				&& !StringUtils.isBlank(appRequest.getPlatform())
				&& !StringUtils.isBlank(appRequest.getVersion());
	}

}
