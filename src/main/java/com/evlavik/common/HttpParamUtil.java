/*
 * Converts objects to and from the HTTP payload form. requestData turns an object into JSON,
 * compresses it and DES-encrypts it through EncryptUtil. parseData decrypts, decompresses and
 * rebuilds the JSON text. Both use the same key literal, which must match for a round trip.
 */
package com.evlavik.common;

import com.alibaba.fastjson.JSON;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.renravan.renravan.utils.http.CompressUtil;

/**
 * Https请求消息转码工具类 （gzip 压缩 + des加密 + base64编码 ）
 * 
 *
 */
public class HttpParamUtil {

	/**
	 * 封装Https请求参数
	 * @param obj
	 * @return
	 */
	public static byte[] requestData(Object obj){
		byte[] res = null;
		try {
			// The steps run in order: JSON text to UTF-8 bytes, then compression, then encryptDES.
			// parseData undoes them in reverse.
			res = EncryptUtil.encryptDES( CompressUtil.compressByGzip(JSON.toJSONString(obj).getBytes("UTF-8")), "CHANGEME");
		} catch (Exception e) { 
			// Any failure, checked or not, becomes a ServiceException carrying ENCRYPT_FAIL and
			// the cause's message.
			throw new ServiceException(AppErrorCode.ENCRYPT_FAIL, e.getMessage());
		}
		return res;
	}
	
	/**
	 * 解析Https请求参数
	 * 
	 * @param data
	 * @return
	 */
	public static String parseData(String data){
		String res = "";
		try {
			// data is expected to be the text form of requestData's output. The decrypted bytes
			// are decompressed and decoded as UTF-8.
			res = new String( CompressUtil.uncompressByGzip( EncryptUtil.decryptDES(data.getBytes("UTF-8"), "CHANGEME"), "UTF-8"), "UTF-8");
		} catch (Exception e) { 
			throw new ServiceException(AppErrorCode.DECRYPT_FAIL, e.getMessage());
		}
		return res;
	}
}
