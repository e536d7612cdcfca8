/*
 * Serves a single banner's details. BaseAction.businessHandler calls isAppRequestValid first and
 * calls doBusiness only if that passes. doBusiness loads the banner by record id and rejects a
 * missing or deleted row with a ServiceException. buildSuccessResponse then turns the row into the
 * response param. Text fields are defaulted, the creation date is formatted, and the image url is
 * built with a prefix read from two dictionary entries.
 */
package com.evlavik.action.banners;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.banner.BannerDao;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.BannerModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.banners.BannersInfoRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.banners.BannersInfoResponseObject;
import com.evlavik.model.response.banners.BannersInfoResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * 广告详情Action
 */
public class BannersInfoAction extends BaseAction<BannersInfoRequestObject> {
	/**
	 * The success code is set before the lookup. In the missing or deleted case the method throws,
	 * so businessHandler passes the exception on and never returns this response.
	 */
	@Override
	protected void doBusiness(BannersInfoRequestObject appRequest, ResponseBaseObject appResponse)
			throws ServiceException {
		BannersInfoResponseObject response = (BannersInfoResponseObject)appResponse;
	response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// The time recorded below runs from here to the end of the method. businessHandler later
		// overwrites it with its own measurement around the whole doBusiness call.
		long start = System.currentTimeMillis();
		BannerModel model=BannerDao.queryById(appRequest.getParam().getRecordId());
		// 广告不存在或已删除
		if(model==null || StringUtils.equals(model.getIsdeleted(), "1")) {
			// Only a null row or an isdeleted value of exactly "1" is rejected; any other value,
			// including null, counts as a live banner.
			throw new ServiceException(AppErrorCode.BANNERINFO_ERROR,AppErrorCode.BANNERINFO_ERROR.getErrMsg());
		}
		buildSuccessResponse(response,model);
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()-start));
	}

	
	/**
	 *	成功返回
	 * @param response
	 * @param model
	 */
	private void buildSuccessResponse(
			BannersInfoResponseObject response, BannerModel model) {
		BannersInfoResponseParam param=new BannersInfoResponseParam();
		param.setRecordId(model.getId());
		// defaultIfBlank turns null, empty and whitespace-only text into "", so the client never
		// sees null for content or title.
		param.setContent(StringUtils.defaultIfBlank(model.getContent(), ""));
		param.setTitle(StringUtils.defaultIfBlank(model.getTitle(), ""));
		param.setCreatedateStr(DateUtil.getPlusTime2(model.getCreatedate()));
		param.setType(model.getType());
		StringBuffer imgUrl = new StringBuffer();
		// The image prefix is the RESOURCE_PATH value followed directly by the BANNER_IMG value,
		// with no separator added. Any slash between them must be part of the stored values.
		imgUrl.append(DictionaryDao.queryByCode("RESOURCE_PATH").getVal());
		imgUrl.append(DictionaryDao.queryByCode("BANNER_IMG").getVal());
		param.setImgurl(Constant.initImg(model.getImgurl(), imgUrl.toString()));
		response.setRecord(param);
	}
 
	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return BannersInfoRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new BannersInfoResponseObject();
	}
	
	/**
	 * A null request, a null param, or any blank recordId, device number, platform or version
	 * fails this check. businessHandler then answers INVALID_REQUEST_PARAM without touching the
	 * database.
	 */
	@Override
	protected boolean isAppRequestValid(BannersInfoRequestObject appRequest) {
		 
		return  appRequest != null && appRequest.getParam() != null && !StringUtils.isBlank(appRequest.getParam().getRecordId()) && 
				  !StringUtils.isBlank(appRequest.getAppDeviceNumber()) && !StringUtils.isBlank(appRequest.getPlatform()) && 
				  !StringUtils.isBlank( appRequest.getVersion());
	}
	
	
}
