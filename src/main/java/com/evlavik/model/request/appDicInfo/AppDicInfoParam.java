/*
 * Holds the list of dictionary codes a client asks for. JSON input is accepted as a list and read
 * back as an array.
 */
package com.evlavik.model.request.appDicInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 共用配置接口的request参数对象
 */
public class AppDicInfoParam implements Serializable {
	private static final long serialVersionUID = 3150254878310246915L;

	private String[] requestType;//要查询的字典编码

	public String[] getRequestType() {
		return requestType;
	}

	/**
	 * 客户端传入List, 服务端按数组读取; 这是唯一的setter, fastjson按List解析JSON数组
	 */
	public void setRequestType(List<String> requestType) {
		// toArray(new String[0]) builds a new array, so later changes to the caller's list do not
		// reach this field. A null list leaves the array null rather than empty. For example,
		// ["a","b"] becomes a two-element array.
		this.requestType = requestType == null ? null : requestType.toArray(new String[0]);
	}
}
