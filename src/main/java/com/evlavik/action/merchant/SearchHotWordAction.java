/*
 * Returns the search keywords stored for the requesting user. After validation, doBusiness checks
 * login, queries that user's search records flagged isdeleted "0", and buildSuccessResponse
 * collects their keywords, in the order returned, into a single response param.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.MemberDao;
import com.evlavik.model.db.MemberSearchModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.SearchHotWordRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.SearchHotWordResponseObject;
import com.evlavik.model.response.merchant.SearchHotWordResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 搜索热词接口
 */
public class SearchHotWordAction extends BaseAction<SearchHotWordRequestObject> {

	@Override
	protected void doBusiness(SearchHotWordRequestObject baseRequestObject,
			ResponseBaseObject baseResponseObject) {
		SearchHotWordResponseObject responseObject = (SearchHotWordResponseObject) baseResponseObject;
		// 默认应答为成功
		responseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		responseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// 验证用户是否登录
		isLoginValid(baseRequestObject);
		// 记录db查询起始时间戳
		long startTime = System.currentTimeMillis();

		MemberSearchModel model=new MemberSearchModel();
		// The query is keyed by the request's user id, not by the recordId that validation
		// requires.
		model.setMemberid(baseRequestObject.getUserId());
		model.setIsdeleted("0");
		List<MemberSearchModel> datas = MemberDao.querySearchListByModel(model);
		// 生成成功应答内容
		buildSuccessResponse(responseObject, datas);
		// 更新业务日志,主要是db操作时间
		long endTime = System.currentTimeMillis();
		// The logged time covers both the query and the building of the response.
		long consumeTime = endTime - startTime;
		log.setDbTimeUsed(String.valueOf(consumeTime));
	}
	
	private void buildSuccessResponse(SearchHotWordResponseObject response,List<MemberSearchModel> datas) {
		// 构造结果集
		SearchHotWordResponseParam param = new SearchHotWordResponseParam();
		               
		// With no records the keyword list is never set, so the response carries a param whose
		// list keeps its default rather than an empty list.
		if(datas != null && datas.size() > 0){
			List<String>list=new ArrayList<String>();
			for (MemberSearchModel temp : datas) {
				// Keywords are added as returned, duplicates included.
				list.add(temp.getKeyword());
			}
			param.setSearchNameList(list);
		}
        
		// 注入结果集
		response.setData(param);

	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return SearchHotWordRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new SearchHotWordResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(SearchHotWordRequestObject appRequest) {
		boolean isValidParam = false;
		// 判断请求参数是否正确
		if (appRequest != null && appRequest.getParam() != null
				&& !StringUtils.isBlank(appRequest.getParam().getRecordId())
				&& !StringUtils.isBlank(appRequest.getAppDeviceNumber())
				&& !StringUtils.isBlank(appRequest.getPlatform())
				&& !StringUtils.isBlank(appRequest.getVersion())) {
			isValidParam = true;
		}
		return isValidParam;
	}

}
