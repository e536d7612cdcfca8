/*
 * Lists merchants from the sign-up queries for the requesting user. Validation requires a user id
 * and the same paging rules as the general merchant list. doBusiness checks login, stamps a
 * first-query time on page 1, puts the user id in the param's recordId, and runs a list query and
 * a count query. buildSuccessResponse maps each row to id, name, image and a commit date taken
 * from its creation date, and the first-query time is echoed back for later pages to send.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.merchant.MerchantDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MerchantModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.SignupMerchantListRequestObject;
import com.evlavik.model.request.merchant.SignupMerchantListRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.SignupMerchantListResponseObject;
import com.evlavik.model.response.merchant.SignupMerchantListResponseParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 报名商家列表
 */
public class SignupMerchantListAction extends
		BaseAction<SignupMerchantListRequestObject> {

	@Override
	protected void doBusiness(
			SignupMerchantListRequestObject baseRequestObject,
			ResponseBaseObject baseResponseObject) throws ServiceException {
		SignupMerchantListResponseObject responseObject = (SignupMerchantListResponseObject) baseResponseObject;
		// 默认应答为成功
		responseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		responseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// 验证用户是否登录
		isLoginValid(baseRequestObject);
		// 记录db查询起始时间戳
		long startTime = System.currentTimeMillis();
		// 格式化getPlusTime为字符串
		Date date = new Date();
		try {
			// Only page 1 gets a new first-query time; a later page reuses the one it carried,
			// which validation already required.
			if (baseRequestObject.getPagination().getPage() == 1) {
				String firstQueryTime = DateUtil.getPlusTime(date);
				baseRequestObject.getPagination().setFirstQueryTime(
						firstQueryTime);
			}
		} catch (Exception e) {
			// Any exception while formatting ends the request with DATE_FORMMATE_FAIL before
			// either query runs.
			throw new ServiceException(AppErrorCode.DATE_FORMMATE_FAIL,
					AppErrorCode.DATE_FORMMATE_FAIL.getErrMsg());
		}
		// The DAO sees only the param, so pagination and the logged-in user must be copied into it
		// before both queries.
		baseRequestObject.getParam().setPagination(
				baseRequestObject.getPagination());
		baseRequestObject.getParam().setRecordId(baseRequestObject.getUserId());

		// The list and the count read the same param, so they share the same user and filters.
		List<MerchantModel> datas = MerchantDao
				.querySignMerchantListByParam(baseRequestObject.getParam());
		int dataSize = MerchantDao
				.querySignMerchantCountByParam(baseRequestObject.getParam());
		if (baseRequestObject.getPagination().getPage() >= 0) {
			responseObject.setFirstQueryTime(baseRequestObject.getPagination()
					.getFirstQueryTime());
		} else {
			responseObject.setFirstQueryTime("");
		}

		// 生成成功应答内容
		buildSuccessResponse(responseObject, datas,dataSize);
		// 更新业务日志,主要是db操作时间
		long endTime = System.currentTimeMillis();
		long consumeTime = endTime - startTime;
		log.setDbTimeUsed(String.valueOf(consumeTime));

	}

	private void buildSuccessResponse(SignupMerchantListResponseObject response,
			List<MerchantModel> datas,int dataSize) {
		// 构造结果集
		List<SignupMerchantListResponseParam> list = new ArrayList<SignupMerchantListResponseParam>();
		if (datas != null && datas.size() > 0) {
			for (MerchantModel temp : datas) {
				SignupMerchantListResponseParam res = new SignupMerchantListResponseParam();
				res.setRecordId(temp.getId());
				res.setName(temp.getName());
				res.setImgurl(temp.getImgurl());
				// The creation date is passed through DateUtil.getDateLong to fill the commit date
				// field.
				res.setCommitdate(DateUtil.getDateLong(temp.getCreatedate()));
				list.add(res);
			}
		}
		// A null or empty result still gives an empty list, while the total comes from the
		// separate count query.
		response.setData(list);
		response.setTotalCount(dataSize);
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return SignupMerchantListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new SignupMerchantListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(
			SignupMerchantListRequestObject appRequest) {
		boolean isValidParam = false;
		// Unlike the general merchant list, a blank user id fails validation here.
		if (appRequest != null
				&& !StringUtils.isBlank(appRequest.getUserId())
				&& !StringUtils.isBlank(appRequest.getAppDeviceNumber())
				&& !StringUtils.isBlank(appRequest.getPlatform())
				&& !StringUtils.isBlank(appRequest.getVersion())) {
			// A missing param is created so doBusiness can write the pagination and user id into
			// it.
			if (appRequest.getParam() == null) {
				appRequest.setParam(new SignupMerchantListRequestParam());
			}
			// Page 1 must arrive without a first-query time and every later page with one; a page
			// or rows value at or below zero is rejected, e.g. page 3 with rows 0 fails.
			if ((appRequest.getPagination().getPage() == 1 && StringUtils
					.isNotBlank(appRequest.getPagination().getFirstQueryTime()))
					|| (appRequest.getPagination().getPage() > 1 && StringUtils
							.isBlank(appRequest.getPagination()
									.getFirstQueryTime()))
					|| appRequest.getPagination().getPage() <= 0
					|| appRequest.getPagination().getRows() <= 0) {
				isValidParam = false;
			} else {
				isValidParam = true;
			}
		}

		// 判断请求参数是否正确
		return isValidParam;
	}

}
