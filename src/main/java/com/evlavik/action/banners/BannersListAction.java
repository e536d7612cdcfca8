/*
 * Lists the banners whose code matches the request and which are not marked deleted. doBusiness
 * puts the code and isdeleted "0" into a BannerModel and passes it as a filter to
 * BannerDao.queryList. buildSuccessResponse then maps each row to a list item. Every item shares
 * one image-url prefix built from two dictionary entries. The required request fields are checked
 * by isAppRequestValid, which businessHandler runs before doBusiness.
 */
package com.evlavik.action.banners;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.banner.BannerDao;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.model.db.BannerModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.banners.BannersListRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.banners.BannersListResponseObject;
import com.evlavik.model.response.banners.BannersListResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * 广告栏列表接口
 */
public class BannersListAction extends BaseAction<BannersListRequestObject> {
	/**
	 * appRequest.getParam() is used without a null check because businessHandler reaches this
	 * method only after isAppRequestValid has confirmed the param and its code.
	 */
	@Override
	protected void doBusiness(BannersListRequestObject appRequest, ResponseBaseObject appResponse)
			 {
		BannersListResponseObject response = (BannersListResponseObject)appResponse;
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long start = System.currentTimeMillis();
		List<BannerModel> list=null;
		// The model is not stored; it only carries the filter values for queryList. Here that
		// means the requested code and non-deleted rows only.
		BannerModel model=new BannerModel();
		model.setCode(appRequest.getParam().getCode());
		model .setIsdeleted("0");
		list=BannerDao.queryList(model);
		//成功
		buildSuccessResponse(response,list);
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()-start));
	}

	
	/**
	 *	成功返回
	 * @param response
	 * @param list
	 */
	private void buildSuccessResponse(
			BannersListResponseObject response, List<BannerModel> list) {
		List<BannersListResponseParam> resultList=new ArrayList<BannersListResponseParam>();
		// A null result still produces an empty recordList rather than null, as does a query with
		// no matches.
		if(list!=null ){
			// The prefix is looked up once per request, before the loop, and reused for every
			// banner. Two dictionary queries are made however many rows come back.
			StringBuffer imgUrl = new StringBuffer();
			imgUrl.append(DictionaryDao.queryByCode("RESOURCE_PATH").getVal());
			imgUrl.append(DictionaryDao.queryByCode("BANNER_IMG").getVal());
			for (BannerModel bannerModel : list) {
				BannersListResponseParam param=new BannersListResponseParam();
				param.setBannerId(bannerModel.getId());
				// defaultIfEmpty only replaces null or "". Whitespace-only content or titles pass
				// through unchanged here, unlike the defaultIfBlank used for banner details.
				param.setContent(StringUtils.defaultIfEmpty(bannerModel.getContent(), ""));
				param.setImgurl(Constant.initImg(bannerModel.getImgurl(), imgUrl.toString()));
				param.setTitle(StringUtils.defaultIfEmpty(bannerModel.getTitle(), ""));
				param.setType(bannerModel.getType());
				resultList.add(param);
			}
		}
		response.setRecordList(resultList);
	}
 

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return BannersListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new BannersListResponseObject();
	}
	
	/**
	 * The banner code is required in addition to device number, platform and version. A blank code
	 * makes businessHandler return INVALID_REQUEST_PARAM.
	 */
	@Override
	protected boolean isAppRequestValid(BannersListRequestObject appRequest) {
		 
		return  appRequest != null && appRequest.getParam() != null && 
				  !StringUtils.isBlank(appRequest.getParam().getCode()) && 
				  !StringUtils.isBlank(appRequest.getAppDeviceNumber()) && !StringUtils.isBlank(appRequest.getPlatform()) && 
				  !StringUtils.isBlank( appRequest.getVersion());
	}
	
	
}
