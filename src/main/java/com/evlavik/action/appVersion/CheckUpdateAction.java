/*
 * Tells the client whether a newer build exists for its platform. doBusiness loads the latest
 * version rows and strips any "V" prefix from the client version. getMaxVersionByPlat then picks
 * the row with the highest version for the request platform. isNeedUpdate is "1" when that row's
 * version is greater than the client's by compareVersion, else "0", and both cases return the
 * row's address, type, info and version. A null row list or a chosen row with a blank address ends
 * the request with a ServiceException.
 */
package com.evlavik.action.appVersion;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.appVersion.AppVersionDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.AppVersionModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.appVersion.AppVersionRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.appversion.AppVersionObject;
import com.evlavik.model.response.appversion.AppVersionResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;

/**
 * @title APP版本管理Action
 * @description
 */
public class CheckUpdateAction extends BaseAction<AppVersionRequestObject> {
	
	@Override
	protected boolean isAppRequestValid(AppVersionRequestObject request) {
		// Uses isEmpty, so whitespace-only version, platform or device number values still pass;
		// no user id is required.
		return request == null || StringUtils.isEmpty(request.getVersion()) 
				|| StringUtils.isEmpty(request.getPlatform()) 
				|| StringUtils.isEmpty(request.getAppDeviceNumber()) ? false : true;
	}
	
	@Override
	@SneakyThrows
	protected void doBusiness(AppVersionRequestObject request,
			ResponseBaseObject response) {
		AppVersionResponseObject appResponse = (AppVersionResponseObject)response;
		appResponse.setErrorCode(AppErrorCode.SUCCESS.getCode());
		appResponse.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long possessTimeStartDB = System.currentTimeMillis();
		List<AppVersionModel> appVersionModelList = AppVersionDao.selectLatestVersion();
		if(appVersionModelList == null) {
			throw new ServiceException(AppErrorCode.GET_LATEST_VERSION_FAIL, AppErrorCode.GET_LATEST_VERSION_FAIL.getErrMsg());
		}
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - possessTimeStartDB));
		String phoneVersion = request.getVersion();
		// Keeps the text after the first uppercase "V", trimmed, so "V 2.3.1" becomes "2.3.1"; a
		// lowercase "v" is left in place.
		if(request.getVersion().contains("V")) {
			phoneVersion = request.getVersion().substring(phoneVersion.indexOf("V") + 1).trim();
		}
		
		AppVersionModel model = getMaxVersionByPlat(request.getPlatform(),appVersionModelList);
		// Rejects a chosen row with a blank download address by raising CHECK_UPDATE_NO_PEI_ZHI
		// before any data is attached.
		if(StringUtils.isBlank(model.getAddr())) {
			throw new ServiceException(AppErrorCode.CHECK_UPDATE_NO_PEI_ZHI, AppErrorCode.CHECK_UPDATE_NO_PEI_ZHI.getErrMsg());
		}
		AppVersionObject data = new AppVersionObject();
		if(compareVersion(model.getVersionnum(), phoneVersion)) {
			appResponse.setErrorCode(AppErrorCode.SUCCESS.getCode());
			appResponse.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
			data.setIsNeedUpdate("1");
			data.setUpdateUrl(model.getAddr());
			data.setType(StringUtils.defaultIfEmpty(model.getType(),"0"));
			data.setInfo(StringUtils.defaultIfEmpty(model.getInfo(),""));
			data.setVersionNum(StringUtils.defaultIfEmpty(model.getVersionnum(),""));
		} else {
			appResponse.setErrorCode(AppErrorCode.SUCCESS.getCode());
			appResponse.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
			data.setIsNeedUpdate("0");
			data.setUpdateUrl(model.getAddr());
			data.setType(StringUtils.defaultIfEmpty(model.getType(),"0"));
			data.setInfo(StringUtils.defaultIfEmpty(model.getInfo(),""));
			data.setVersionNum(StringUtils.defaultIfEmpty(model.getVersionnum(),""));
		}
		appResponse.setData(data);
		
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return AppVersionRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new AppVersionResponseObject();
	}

	/**
	 * Keeps the row whose platform equals plat exactly and whose non-blank version beats every
	 * earlier kept one, starting from "0.0". With rows 1.2 and 1.10, 1.10 wins because segments
	 * compare as integers. Returns a new AppVersionModel when no row qualifies.
	 */
	private AppVersionModel getMaxVersionByPlat(String plat, List<AppVersionModel> appVersionModelList) {
		String maxVersion = "0.0";
		int index = -1;
		for(int i=0;i<appVersionModelList.size();i++) {
			if(StringUtils.equals(appVersionModelList.get(i).getPlat(), plat)
					 && StringUtils.isNotBlank(appVersionModelList.get(i).getVersionnum())
					 && compareVersion(appVersionModelList.get(i).getVersionnum(), maxVersion)) {
				maxVersion = appVersionModelList.get(i).getVersionnum();
				index = i;
			}
		}
		return index == -1 ?  new AppVersionModel() :  appVersionModelList.get(index);
	}
	
	/**
	 * Returns true when the first argument is a higher version than the second, comparing up to
	 * three dot-separated integer segments; blank input returns false.
	 */
	private static boolean compareVersion(String phoneVersion,String dbVersion) {
		if(StringUtils.isBlank(phoneVersion) || StringUtils.isBlank(dbVersion)) {
			return false;
		}
		boolean result = false;
		String[] phoneVer = phoneVersion.split("\\.");
		String[] dbVer = dbVersion.split("\\.");
		if(phoneVer.length <= 0 || dbVer.length <= 0) {
			return false;
		}
		for(int i=0;i<phoneVer.length;i++) {
			// If the first version has more segments than the second and no earlier segment
			// decided, it counts as newer: "1.0.1" against "1.0" reaches i=2 and returns true.
			if(dbVer.length < i+1) {
				return true;
			}
			try {
				if(i == 0 && Integer.valueOf(phoneVer[0]) > Integer.valueOf(dbVer[0])) {//比较大版本号
					return true;
				}
				if(i == 1) {//比较第二位版本号
					int phonefirst = Integer.valueOf(phoneVer[0]);
					int dbfirst = Integer.valueOf(dbVer[0]);
					if(Integer.valueOf(phoneVer[1]) > Integer.valueOf(dbVer[1]) && phonefirst >= dbfirst) {
						return true;
					}
				}
				
				if(i == 2) {//比较第三位版本号
					int phonefirst = Integer.valueOf(phoneVer[0]);
					int dbfirst = Integer.valueOf(dbVer[0]);
					int phoneSecond = Integer.valueOf(phoneVer[1]);
					int dbSecond = Integer.valueOf(dbVer[1]);
					int phoneThird = Integer.valueOf(phoneVer[2]);
					int dbThird = Integer.valueOf(dbVer[2]);
					if(phoneSecond >= dbSecond && phonefirst >= dbfirst && phoneThird > dbThird) {
						return true;
					}
				}
			} catch (Exception e) {
				// A non-integer segment makes Integer.valueOf throw and that position is skipped.
				// For "1.x" against "1.0", i=1 throws, the loop ends and the result is false.
				continue;
			} 
		}
		
		return result;
	}
	
	/**
	 * Prints two sample comparisons: "1.1.1" against "1.0.3" is true through the second segment,
	 * and "12" against "2.1.3" is true through the first.
	 */
	public static void main(String[] args){
		System.out.println("1.1.1与1.0.3："+compareVersion("1.1.1","1.0.3"));
		System.out.println("12与2.1.3："+compareVersion("12","2.1.3"));
	}

}
