/*
 * Provides the shared request pipeline for all app actions. businessHandler stores the log, parses
 * the JSON into the subclass's request class, and gets a fresh response object. It then either
 * writes INVALID_REQUEST_PARAM or runs doBusiness followed by validateResponse. Subclasses supply
 * the request class, the response object and the business logic, and may override validation.
 * isLoginValid is a helper they can call from doBusiness to check a member's session.
 */
package com.evlavik.action.baseAction;

import com.alibaba.fastjson.JSON;
import com.evlavik.dao.MemberDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;

/**
 *  接口基础类
 *
 */
public abstract class BaseAction<T extends RequestBaseObject>{
	

	/**
	 * Set anew on every businessHandler call. Subclasses write dbTimeUsed into it, so they can use
	 * it only from code that runs inside that call.
	 */
	protected HandlerLog log;
	/**
	 * APP业务接口处理
	 * @param requestJsonString
	 * @return
	 * @throws ServiceException
	 */
	public ResponseBaseObject businessHandler( String requestJsonString,HandlerLog log) throws ServiceException {
		// Must be assigned before doBusiness runs, because subclasses call log.setDbTimeUsed
		// there.
		this.log=log;
		// Unchecked cast: getRequestObject must return T's class, or a ClassCastException appears
		// later where the subclass uses the request.
		T appRequest = (T) deSerializeAppRequest(requestJsonString);
		ResponseBaseObject appResponse = getResponseObject();
		// Invalid input is reported in the response and returned normally, not thrown; doBusiness
		// and validateResponse are skipped.
		if (!isAppRequestValid(appRequest)) {
				appResponse.setErrorCode(AppErrorCode.INVALID_REQUEST_PARAM.getCode());
				appResponse.setErrorMsg(AppErrorCode.INVALID_REQUEST_PARAM.getErrMsg());
		} else {
			long start = System.currentTimeMillis();
			doBusiness(appRequest, appResponse);
			// Overwrites any dbTimeUsed that doBusiness set, so the logged figure covers the whole
			// doBusiness call.
			log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()-start));
			// Skipped when doBusiness throws, since the exception leaves this method.
			validateResponse(appResponse);
		}
		return appResponse;
	}

	/**
	 * 校验返回数据
	 * @param response
	 */
	protected void validateResponse(ResponseBaseObject response) {

	}


	/**
	 * 请求数据规范化
	 * @param requestJsonString
	 * @return
	 * @throws ServiceException
	 */
	protected Object deSerializeAppRequest(String requestJsonString) throws ServiceException {
		Object result;
		try {
			// Any parser exception is wrapped as INVALID_REQUEST_FORMATTER carrying the parser's
			// message, so malformed JSON is thrown rather than reported through the response.
			result = JSON.parseObject(requestJsonString,getRequestObject());
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.INVALID_REQUEST_FORMATTER,e.getMessage());
		}
		return result;
	}

	/**
	 * 业务处理
	 * @param appRequest
	 * @param appResponse
	 * @throws ServiceException
	 */
	protected abstract void doBusiness(T appRequest, ResponseBaseObject appResponse) throws ServiceException;

	/**
	 * 检查请求参数合法性
	 * @param appRequest
	 * @return
	 */
	protected boolean isAppRequestValid(T appRequest) {
		// The default accepts everything, including a null request, so subclasses that do not
		// override this must cope with missing fields in doBusiness.
		return true;
	}

	/**
	 * 得到请求数据类
	 * @return
	 */
	protected abstract Class<? extends RequestBaseObject> getRequestObject() ;

	/**
	 * 得到返回数据类
	 * @return
	 */
	protected abstract ResponseBaseObject getResponseObject();

	
	/**
	 * 业务处理-- 获取会员信息
	 * @param appRequest
	 * @return
	 */
	@SneakyThrows
	protected MemberModel isLoginValid(T appRequest) {
		// Requires an existing member that is not deleted, has a normal status and holds the
		// request's token. Failures surface as ServiceException.
		//查询会员是否存在
		MemberModel model =new MemberModel();
		// ServiceException is checked, but @SneakyThrows lets this method throw it without a
		// throws clause. Any exception while reading or setting the user id is reported as
		// MEMBER_ISNOT_EXIST.
		try {
			model.setId(appRequest.getUserId());
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.MEMBER_ISNOT_EXIST,AppErrorCode.MEMBER_ISNOT_EXIST.getErrMsg());
		}
		model.setIsdeleted("0");
		model=MemberDao.queryById(model.getId());
		if(model==null|| StringUtils.equals(model.getIsdeleted(), "1")) {
			throw new ServiceException(AppErrorCode.MEMBER_ISNOT_EXIST,AppErrorCode.MEMBER_ISNOT_EXIST.getErrMsg());
		}
		MemberModel.isMemberStatusNormal(model);
		//判断token是否一致
		if(!StringUtils.equals(model.getToken(), appRequest.getToken())){
			throw new ServiceException(AppErrorCode.TOKEN_INVALID,AppErrorCode.TOKEN_INVALID.getErrMsg());
		}
		return model;
	}
}
