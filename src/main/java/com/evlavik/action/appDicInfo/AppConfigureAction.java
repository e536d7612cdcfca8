/*
 * Returns a batch of shared configuration values by name. The client sends an array of keys, and
 * each non-blank key found in the PARAMS whitelist is looked up in the dictionary table. Each name
 * and value pair found is appended to the response list. Validation needs no user id, only the
 * param block, its key array, device number, platform and version.
 */
package com.evlavik.action.appDicInfo;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.appDicInfo.AppDicInfoRequestObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * @title 共用配置接口
 * @description
 */
public class AppConfigureAction extends BaseAction<AppDicInfoRequestObject> {
	
	/**
	 * Whitelist of dictionary codes a client may request; a key missing from it is skipped without
	 * any error.
	 */
	public static final String[] PARAMS = {"SERVICE_FIRE","RESOURCE_PATH","MEMBER_IMG","ABOUT_US",
		"ALIYUN_UPLOAD_ID","ALIYUN_UPLOAD_KEY","ALIYUN_UPLOAD_ENDPOINT","ALIYUN_UPLOAD_BUCKETNMAE",
		"SHARE_LINK","BANNER_IMG","ONLINE_STUDY_FILE","VIDEO_FILE","SERVICE_PHONE"
	};
	
	@Override
	protected void doBusiness(AppDicInfoRequestObject request, ResponseBaseObject appResponse) {
		AppConfigureResponseObject response = (AppConfigureResponseObject)appResponse;
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long possessTimeStartDB = System.currentTimeMillis();
		
		List<AppConfigureResponseParam> dataList = new ArrayList<AppConfigureResponseParam>();
		String[] reqParams = request.getParam().getRequestType();
		// Output keeps the request order and repeats a key as often as it is sent:
		// ["ABOUT_US","XYZ","ABOUT_US"] yields two ABOUT_US entries and drops XYZ, and an empty
		// array yields an empty list.
		for(String param : reqParams) {
			if(StringUtils.isNotBlank(param) && paramsContainType(param)) {
				String val = DictionaryDao.queryByCode(param).getVal();
				AppConfigureResponseParam resParam = new AppConfigureResponseParam();
				resParam.setContent(val);
				resParam.setName(param);
				dataList.add(resParam);
			}
		}
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - possessTimeStartDB));
		response.setDataList(dataList);
	}
	
	/**
	 * Linear scan with an exact, case-sensitive match, so "about_us" is rejected while "ABOUT_US"
	 * is accepted.
	 */
	private boolean paramsContainType(String param) {
		boolean result = false;
		for(String str : PARAMS) {
			if(StringUtils.equals(str, param)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	protected Class<? extends AppDicInfoRequestObject> getRequestObject() {
		return AppDicInfoRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new AppConfigureResponseObject();
	}


	@Override
	protected boolean isAppRequestValid(AppDicInfoRequestObject appRequest) {
		return appRequest != null 
				&& appRequest.getParam() != null
				&& appRequest.getParam().getRequestType() != null
				&& !StringUtils.isBlank(appRequest.getAppDeviceNumber())
				&& !StringUtils.isBlank(appRequest.getPlatform())
				&& !StringUtils.isBlank(appRequest.getVersion());
	}

}
