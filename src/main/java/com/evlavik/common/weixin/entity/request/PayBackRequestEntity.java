/*
 * The field names must match the WeChat element names exactly. WXConstant.getObjFromXml calls the
 * setter named after each element, so <return_code> maps to setReturn_code. Elements with no
 * matching setter are skipped.
 */
package com.evlavik.common.weixin.entity.request;

import java.io.Serializable;

/**
 * WeChat pay result notification (the fields the server reads or sets).
 */
public class PayBackRequestEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String return_code;
	private String return_msg;
	private String result_code;

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_msg() {
		return return_msg;
	}

	public void setReturn_msg(String return_msg) {
		this.return_msg = return_msg;
	}

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
}
