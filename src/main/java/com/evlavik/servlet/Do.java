/*
 * Serves requests through one entry point. The request body is read, DES-decrypted and
 * GZIP-decompressed into a JSON string, then handed to the action that ActionFactory picks from
 * the query parameter c. The action's ResponseBaseObject, or an error object built from a caught
 * exception, is turned into JSON, compressed and encrypted (the reverse of the request steps) and
 * written back. Along the way a HandlerLog collects the IP, query string, both bodies, any error
 * and the timing, and it is logged as XML at the end. getPayBackResponse separately turns a WeChat
 * Pay callback XML into an acknowledgement XML.
 */
package com.evlavik.servlet;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.baseAction.ActionFactory;
import com.evlavik.common.DateUtil;
import com.evlavik.common.EncryptUtil;
import com.evlavik.common.weixin.entity.WXConstant;
import com.evlavik.common.weixin.entity.request.PayBackRequestEntity;
import com.evlavik.common.weixin.entity.response.PayBackResponseEntity;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.renravan.renravan.utils.http.CompressUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.Logger;

/**
 * Description: 主控制Servlet
 */
public class Do extends HttpServlet {
		/**
		 * Static, so each request overwrites the value that every other reader sees.
		 */
		public static String requstIp;

	/**
	 * 使用DES加密算法对结果进行加密 前后台密钥必须相同
	 */
	public static final String DES_SECRET_KEY = "CHANGEME";

	/**
	 * 序列版本号(防止对象序列化后因反序列化而产生冲突)
	 */
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(this.getClass().getSimpleName());

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) {
		// GET takes exactly the POST path, so both verbs expect the encrypted, compressed body.
		this.doPost(request, response);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) {
		// Filled in across the try, the catch blocks and the finally block, then written out once
		// after the response bytes are sent.
		HandlerLog reqLog = new HandlerLog();
		reqLog.setReqIp(DoHelper.getIpAddr(request));
		requstIp = DoHelper.getIpAddr(request);
		reqLog.setReqUrl(request.getQueryString());
		// 取url中的参数c
		String action = request.getParameter("c");
		// Start timestamp; the finally block subtracts it from the current time to get elapsed
		// milliseconds.
		long timeUsed = System.currentTimeMillis();

		// 初始化请求响应体实例
		ResponseBaseObject responsePkgObj = null;

		// preHandler throws ServiceException for an empty, undecryptable or non-GZIP body, and an
		// unknown action surfaces as some other exception; both paths below replace the response
		// with an error object.
		try {

			// 前处理
			String reqBodyStr = preHandler(request);

			reqLog.setReqPkg(reqBodyStr);
			logger.info(reqBodyStr);

			// 调用请求对应的action

			responsePkgObj = ActionFactory.getBizAction(action).businessHandler(reqBodyStr, reqLog);

		} catch (ServiceException se) {
			// 系统自定义错误处理
			responsePkgObj = new ResponseBaseObject();
			// The client receives the ServiceException's own code and message.
			responsePkgObj.setErrorCode(se.getErrorCode().getCode());
			responsePkgObj.setErrorMsg(se.getMessage());
			reqLog.setErrorMsg(se.getMessage());

		} catch (Exception e) {
			// 被调用方未知异常
			responsePkgObj = new ResponseBaseObject();
			// The client sees only the generic SERVICE_INNER_EXCEPTION code and message, while the
			// full stack trace goes to the log alone.
			responsePkgObj.setErrorCode(AppErrorCode.SERVICE_INNER_EXCEPTION
					.getCode());
			responsePkgObj.setErrorMsg(AppErrorCode.SERVICE_INNER_EXCEPTION
					.getErrMsg());
			reqLog.setErrorMsg(ExceptionUtils.getFullStackTrace(e));

		} finally {
			// 对相应结果进行后置处理
			reqLog.setRespPkg(JSON.toJSONString(responsePkgObj));
			// Replaces the log's respPkg with the same JSON, and on an encoding failure it
			// rewrites the error code on responsePkgObj, so the status logged below reflects that
			// change.
			byte[] finallyResponseBytArray = finalResponseHander(
					responsePkgObj, reqLog);

			// The length is that of the final bytes, either the encrypted payload or the
			// plain-JSON fallback.
			response.setContentLength(finallyResponseBytArray.length);
			ServletOutputStream out;

			// A write failure is only printed; timing and status are still logged afterwards.
			try {
				out = response.getOutputStream();
				out.write(finallyResponseBytArray);
				out.flush();
				out.close();
			} catch (IOException e) {

				e.printStackTrace();
			} // 将响应流写到客户端

			reqLog.setEndTime(DateUtil.getNowPlusTime());
			reqLog.setTimeUsed(System.currentTimeMillis() - timeUsed);
			reqLog.setStatus(responsePkgObj.getErrorCode());
			logger.info(reqLog.generateXmlFormatter());

		}
	}
    /**
     *@Description: 输出微信支付后台返回结果
     */
	 public String getPayBackResponse(String response) {
		 // Stays empty unless a success reply is built, so blank input, a null parse result or any
		 // non-SUCCESS code yields "".
		 String result = "";
		 if (StringUtils.isNotBlank(response)) {
			 PayBackRequestEntity backResponseEntity = (PayBackRequestEntity) WXConstant.getObjFromXml(response, PayBackRequestEntity.class);
			 if (backResponseEntity != null) {
				 // 返回支付结果成功
				 if (StringUtils.equals(backResponseEntity.getResult_code(), "SUCCESS") && StringUtils.equals(backResponseEntity.getReturn_code(), "SUCCESS")) {
                     // Reached only when both result_code and return_code equal SUCCESS; the reply
                     // carries return_code SUCCESS and return_msg OK.
                     PayBackResponseEntity result_ = new PayBackResponseEntity();
					 result_.setReturn_code("SUCCESS");
					 result_.setReturn_msg("OK");
					 result = WXConstant.getXMLFromObj(result_, PayBackResponseEntity.class);
				 }
			 }

		 }
		 return result;
	 }

	/**
	 * Description: 读取请求体,DES解密后GZIP解压,返回JSON字符串.
	 */
	private String preHandler(HttpServletRequest request)
			throws ServiceException, UnsupportedEncodingException {
		// 取客户端发送的流中的byte数组
		byte[] bytArray = null;
		try {
			// An IO failure while reading the stream is reported as NULL_REQUEST, the same code
			// used for an empty body.
			bytArray = DoHelper.generateByteArray(request);
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.NULL_REQUEST, e.getMessage());
		}

		// Rejects a missing or zero-length body before decryption is attempted.
		if (bytArray == null || bytArray.length == 0) {
			throw new ServiceException(AppErrorCode.NULL_REQUEST, AppErrorCode.NULL_REQUEST.getErrMsg());
		}

		// 对于请求采用DES解密,前后台对于密钥必须是相同的
		try {
			// Decryption must come before decompression because the response side compresses first
			// and then encrypts with the same key.
			bytArray = EncryptUtil.decryptDES(bytArray, DES_SECRET_KEY);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.DECRYPT_FAIL, e.getMessage());
		}

		// 解密后采用GZIP解压
		try {
			// Any GZIP error becomes UNCOMPRESS_FAIL, which doPost sends back to the client as an
			// error response.
			bytArray = CompressUtil.uncompressByGzip(bytArray, "UTF-8");
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.UNCOMPRESS_FAIL, e.getMessage());
		}

		// 取出JSON包
		String str = new String(bytArray, "UTF-8");

		return str;

	}

	/**
	 * Description: 对返回结果进行GZIP压缩并DES加密.
	 * 
	 * @param r
	 * @return 返回类型;
	 */
	private byte[] finalResponseHander(ResponseBaseObject r, HandlerLog log) {
		byte[] responseBytArray = null;

		// JSON包转字符串再转byte[]
		String jsonResp = JSON.toJSONString(r);

		log.setRespPkg(jsonResp);

		try {

			// The JSON is encoded as UTF-8, compressed and then encrypted, mirroring preHandler in
			// reverse.
			responseBytArray = EncryptUtil.encryptDES(
					CompressUtil.compressByGzip(jsonResp.getBytes("UTF-8")),
					DES_SECRET_KEY);
		} catch (UnsupportedEncodingException e) {
			// On failure, r's error code is replaced and the reply falls back to unencrypted JSON
			// in the platform default charset.
			log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
			r.setErrorCode(AppErrorCode.UTF8_NOT_SUPPORT.getCode());
			r.setErrorMsg(AppErrorCode.UTF8_NOT_SUPPORT.getErrMsg());
			responseBytArray = JSON.toJSONString(r).getBytes();
		} catch (Exception e) {
			log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
			r.setErrorCode(AppErrorCode.ENCRYPT_FAIL.getCode());
			r.setErrorMsg(AppErrorCode.ENCRYPT_FAIL.getErrMsg());
			responseBytArray = JSON.toJSONString(r).getBytes();
		}

		return responseBytArray;
	}

}
