/*
 * Static wrappers around SmsrecordMapper, each opening its own MyBatis session from
 * SqlSessionUtil, making the mapper call and closing the session in finally. queryList only reads,
 * while add and checkValicode commit their writes. checkValicode finds the phone's record with
 * status "0", compares its captcha, checks its age and then sets status "1".
 */
package com.evlavik.dao.smsrecord;

import com.evlavik.common.DateUtil;
import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.smsrecord.SmsrecordMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.SmsrecordModel;
import com.evlavik.model.errorCode.AppErrorCode;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

public class SmsrecordDao {
	/**
	 * 列表查询短信信息
	 * @param model
	 * @return
	 */
	public static List<SmsrecordModel> queryList(SmsrecordModel model) {
		SqlSession sqlSession = null;
		try {
			sqlSession = SqlSessionUtil.getSessionFactory().openSession();
			SmsrecordMapper mapper = sqlSession.getMapper(SmsrecordMapper.class);
			return mapper.queryList(model);
		} catch (IOException e) {
			// Only getting the session factory throws IOException here, and it becomes a
			// CONNECT_DB_FAIL error carrying the full stack trace.
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
		} finally {
			// sqlSession stays null when the factory fails, so it is closed only if it was opened.
			if (sqlSession != null) {
				sqlSession.close();
			}
		}
	}
	
	/**
	 * 添加短信信息
	 * @param model
	 * @return
	 */
	public static int add(SmsrecordModel model) {
		SqlSession sqlSession = null;
		try {
			sqlSession = SqlSessionUtil.getSessionFactory().openSession();
			SmsrecordMapper mapper = sqlSession.getMapper(SmsrecordMapper.class);
			int i = mapper.add(model);
			// openSession() does not auto-commit, so without this commit the insert is rolled back
			// on close.
			sqlSession.commit();
			return i;
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
		} finally {
			if (sqlSession != null) {
				sqlSession.close();
			}
		}
	}
	
	/**
	 * 验证短信验证码
	 * @param phone
	 * @param captcha
	 */
	public static void checkValicode(String phone, String captcha) {
		SqlSession sqlSession = null;
		// Holds a ServiceException already thrown, so the catch blocks rethrow it rather than wrap
		// it.
		ServiceException e = null;
		try {
			sqlSession = SqlSessionUtil.getSessionFactory().openSession();
			SmsrecordMapper mapper = sqlSession.getMapper(SmsrecordMapper.class);
			SmsrecordModel model = new SmsrecordModel();
			model.setPhone(phone);
			model.setStatus("0");
			// Null when the phone has no record with status "0".
			model = (SmsrecordModel) mapper.queryByModel(model);
			if (model == null) {
				e = new ServiceException(AppErrorCode.GET_CAPTCHA_ERROR, AppErrorCode.GET_CAPTCHA_ERROR.getErrMsg());
				throw e;
			} else if (!StringUtils.equals(model.getCaptcha(), captcha)) {
				e = new ServiceException(AppErrorCode.INPUT_CAPTCHA_ERROR, AppErrorCode.INPUT_CAPTCHA_ERROR.getErrMsg());
				throw e;
			} else {
				try {
					long temp = DateUtil.twoDaysBetween(model.getCreatedate(), new Date());
					// A result of 4 raises CAPTCHA_OUT_TIME, while 3 still passes.
					if (temp > 3) {
						e = new ServiceException(AppErrorCode.CAPTCHA_OUT_TIME, AppErrorCode.CAPTCHA_OUT_TIME.getErrMsg());
						throw e;
					}else{
						// 标记验证码已使用
						SmsrecordModel updateModel = new SmsrecordModel();
						updateModel.setId(model.getId());
						updateModel.setStatus("1");
						// Only non-null fields are updated, so just the status changes.
						mapper.updateBySelective(updateModel);
					}
				} catch (Exception e1) {
					// This also catches the timeout thrown above, which is passed on as it is. A
					// failure in the date check or update is reported as a service error.
					e = e != null ? e : new ServiceException(AppErrorCode.SERVICE_INNER_EXCEPTION, ExceptionUtils.getFullStackTrace(e1));
					throw e;
				}
				// Commits the status update; a throw before this point leaves it uncommitted.
				sqlSession.commit();
			}
		} catch (IOException e1) {
			throw e != null ? e : new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e1));
		} finally {
			if (sqlSession != null) {
				sqlSession.close();
			}
		}
	}
}
