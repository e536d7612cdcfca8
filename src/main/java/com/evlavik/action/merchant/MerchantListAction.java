/*
 * Serves a paged merchant list. Validation checks device, platform, version and the paging rules;
 * doBusiness then stamps a first-query time on page 1, copies the pagination and any user id into
 * the query param, and picks one of four list-and-count query pairs by the param's type.
 * buildSuccessResponse turns each merchant row into a response item with a formatted distance. The
 * first-query time is echoed back, and validation requires it on every later page.
 */
package com.evlavik.action.merchant;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.merchant.MerchantDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MerchantModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.MerchantListRequestObject;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.MerchantListResponseObject;
import com.evlavik.model.response.merchant.MerchantListResponseParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 商家列表请求
 */
public class MerchantListAction extends BaseAction<MerchantListRequestObject> {

	@Override
	protected void doBusiness(MerchantListRequestObject baseRequestObject,
			ResponseBaseObject baseResponseObject) throws ServiceException {
		MerchantListResponseObject responseObject = (MerchantListResponseObject) baseResponseObject;
		// 默认应答为成功
		responseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		responseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// 记录db查询起始时间戳
		long startTime = System.currentTimeMillis();
		// 格式化getPlusTime为字符串
		Date date = new Date();
		try {
			// Only page 1 gets a fresh first-query time; a later page keeps the one it arrived
			// with, which isAppRequestValid has already required to be non-blank.
			if (baseRequestObject.getPagination().getPage() == 1) {
				String firstQueryTime = DateUtil.getPlusTime(date);
				baseRequestObject.getPagination().setFirstQueryTime(
						firstQueryTime);
			}
		} catch (Exception e) {
			// Any exception from formatting the time ends the request as DATE_FORMMATE_FAIL before
			// any query runs.
			throw new ServiceException(AppErrorCode.DATE_FORMMATE_FAIL,
					AppErrorCode.DATE_FORMMATE_FAIL.getErrMsg());
		}
		// The queries receive only the param, so the pagination, including the time set above, has
		// to be placed in it first.
		baseRequestObject.getParam().setPagination(
				baseRequestObject.getPagination());
		// A user id is optional here; when it is blank, curUserId in the param is left as it was.
		if (!StringUtils.isBlank(baseRequestObject.getUserId())) {
			baseRequestObject.getParam().setCurUserId(
					baseRequestObject.getUserId());
		}
		int dataSize = 0;
		List<MerchantModel> datas = null;
		String type = baseRequestObject.getParam().getType();

		// StringUtils.equals is null-safe, so a null type or any other value, e.g. "3", falls
		// through to the search queries in the last branch.
		if (StringUtils.equals(type, "0")) {
			datas = MerchantDao.queryFirstPageMerchantListByParam(baseRequestObject
					.getParam());
			dataSize = MerchantDao.queryFirstPageMerchantCountByParam(baseRequestObject
					.getParam());
		} else if (StringUtils.equals(type, "1")) {
			datas = MerchantDao.queryDefaultMerchantListByParam(baseRequestObject
					.getParam());
			dataSize = MerchantDao.queryDefaultMerchantCountByParam(baseRequestObject
					.getParam());
		} else if (StringUtils.equals(type, "2")) {
			datas = MerchantDao.querySecondMerchantListByParam(baseRequestObject
					.getParam());
			dataSize = MerchantDao.querySecondMerchantCountByParam(baseRequestObject
					.getParam());
		} else {
			datas = MerchantDao
					.querySearcheMerchantListByParam(baseRequestObject.getParam());
			dataSize = MerchantDao.querySearcheMerchantCountByParam(baseRequestObject
					.getParam());
		}
		if (baseRequestObject.getPagination().getPage() >= 0) {
			responseObject.setFirstQueryTime(baseRequestObject.getPagination()
					.getFirstQueryTime());
		} else {
			responseObject.setFirstQueryTime("");
		}

		// 生成成功应答内容
		buildSuccessResponse(responseObject, datas, dataSize);
		// 更新业务日志,主要是db操作时间
		long endTime = System.currentTimeMillis();
		long consumeTime = endTime - startTime;
		log.setDbTimeUsed(String.valueOf(consumeTime));
	}

	private void buildSuccessResponse(MerchantListResponseObject response,
			List<MerchantModel> datas, int dataSize) {

		List<MerchantListResponseParam> list = new ArrayList<MerchantListResponseParam>();
		if (datas != null && datas.size() > 0) {
			for (MerchantModel temp : datas) {
				MerchantListResponseParam res = new MerchantListResponseParam();
				res.setRecordId(temp.getId());
				res.setName(temp.getName());

				// Up to 1000 the value is shown as is with "m"; above that it is divided by 100,
				// rounded with Math.rint and divided by 10. For example, 1234 gives
				// rint(12.34)=12.0, so "1.2km"; rint rounds halves to even, so 1250 also gives
				// "1.2km".
				if (temp.getDistance_um().intValue() <= 1000) {
					res.setDistance(temp.getDistance_um() + "m");
				} else {
					res.setDistance(Math.rint(temp.getDistance_um().intValue() / 100.0) / 10.0
							+ "km");
				}
				res.setCourseList(temp.getCourseList());
				// A null browse total becomes 0 rather than failing on unboxing.
				res.setTotalbrowse(temp.getTotalbrowse() == null ? 0 : temp
						.getTotalbrowse().intValue());
				if (temp.getImgurl() != null) {
					res.setImgurl(temp.getImgurl());
				}
				res.setBusinessAreaName(temp.getBusinessAreaName());
				list.add(res);
			}
		}
		// A null or empty result still yields an empty list, and the total count comes from the
		// separate count query.
		response.setData(list);
		response.setTotalCount(dataSize);
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return MerchantListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new MerchantListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(MerchantListRequestObject appRequest) {
		boolean isValidParam = false;
		if (appRequest != null
				&& !StringUtils.isBlank(appRequest.getAppDeviceNumber())
				&& !StringUtils.isBlank(appRequest.getPlatform())
				&& !StringUtils.isBlank(appRequest.getVersion())) {
			// A missing param is replaced by an empty one so doBusiness can copy the pagination
			// and user id into it.
			if (appRequest.getParam() == null) {
				appRequest.setParam(new MerchantListRequestParam());
			}
			// Rejects page 1 that already carries a first-query time, any later page without one,
			// and a non-positive page or rows; e.g. page 2 with a blank time is invalid.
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
