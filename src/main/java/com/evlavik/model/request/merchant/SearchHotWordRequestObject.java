/*
 * Request wrapper for search hot words; it adds a single SearchHotWordRequestParam, reached by
 * getter and setter, to the RequestBaseObject fields.
 */
package com.evlavik.model.request.merchant;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 搜索热词接口的request对象
 *
 */
public class SearchHotWordRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -7423357750042756785L;
	private SearchHotWordRequestParam param;

	public SearchHotWordRequestParam getParam() {
		return param;
	}

	public void setParam(SearchHotWordRequestParam param) {
		this.param = param;
	}
	
}
