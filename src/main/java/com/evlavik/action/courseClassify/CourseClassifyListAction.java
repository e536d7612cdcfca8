/*
 * Lists course categories filtered by type and parent. doBusiness passes the type, and the param's
 * recordId as parentId, to CourseClassifyDao.queryListByMap. buildSuccessResponse maps each row to
 * a recordId and name, and adds an image URL for top-level rows. Validation requires a non-blank
 * type and, when the type is "1", a recordId as well.
 */
package com.evlavik.action.courseClassify;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.dao.courseClassify.CourseClassifyDao;
import com.evlavik.model.db.CourseClassifyModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseObject;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 获取分类列表
 *
 */
public class CourseClassifyListAction extends BaseAction<CourseClassifyRequestObject> {

	@Override
	protected void doBusiness(CourseClassifyRequestObject requestObject, ResponseBaseObject responseObject) {
		CourseClassifyResponseObject rExt=(CourseClassifyResponseObject)responseObject;
		rExt.setErrorCode(AppErrorCode.SUCCESS.getCode());
		rExt.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long dbStartTime=System.currentTimeMillis();
		String type = requestObject.getParam().getType();
		// parentId may be blank when the type is not "1", since validation only demands a recordId
		// for that type.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("parentId", requestObject.getParam().getRecordId());
		List<CourseClassifyModel> list = CourseClassifyDao.queryListByMap(map);
		buildSuccessResponse(rExt,list);
		long dbTimeUsed=System.currentTimeMillis()-dbStartTime;
		log.setDbTimeUsed(String.valueOf(dbTimeUsed));
	}


	/**
	 * A null or empty list gives an empty data list, and the two dictionary lookups are skipped in
	 * that case.
	 */
	private void buildSuccessResponse(CourseClassifyResponseObject response, List<CourseClassifyModel> list) {
		List<CourseClassifyResponseParam> param = new ArrayList<CourseClassifyResponseParam>();
		if(list != null && list.size() > 0){
			/**
			 * 拼接图片
			 */
			String path = DictionaryDao.queryByCode("RESOURCE_PATH").getVal();
			String classify_img = DictionaryDao.queryByCode("CLASSIFY_IMG").getVal();
			// The image base is the two dictionary values joined with no separator, so any slash
			// between them must already be in the stored values.
			String parentImg = path + classify_img;
			for (CourseClassifyModel m : list) {
				CourseClassifyResponseParam p = new CourseClassifyResponseParam();
				p.setRecordId(m.getId());
				p.setName(m.getName());
				// Only rows whose parent_id is exactly "0" get an imgurl; child rows leave it
				// unset.
				if(StringUtils.equals(m.getParent_id(), "0"))
					p.setImgurl(Constant.initImg(m.getClassifyimg(),parentImg));
				param.add(p);
			}
			
		}
		response.setData(param);
	}


	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return CourseClassifyRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new CourseClassifyResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(CourseClassifyRequestObject requestObject) {
		boolean isValid=false;
		// For example, type "1" with a blank recordId fails, while type "2" with a blank recordId
		// passes.
		if(requestObject != null && !StringUtils.isBlank(requestObject.getParam().getType())
				&& (!StringUtils.equals(requestObject.getParam().getType(),"1")|| !StringUtils.isBlank(requestObject.getParam().getRecordId()))  
				&& !StringUtils.isBlank(requestObject.getAppDeviceNumber()) 
				&& !StringUtils.isBlank(requestObject.getPlatform()) && !StringUtils.isBlank(requestObject.getVersion())){
			isValid=true;
		}
		return isValid;
	}
}
