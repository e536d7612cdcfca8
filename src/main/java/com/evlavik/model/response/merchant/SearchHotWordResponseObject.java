/*
 * Response holder wrapping one SearchHotWordResponseParam, so the word list is reached through
 * getData().getSearchNameList(), which throws a NullPointerException if data was never set.
 */
package com.evlavik.model.response.merchant;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：SearchHotWordResponseObject.java
 */

public class SearchHotWordResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1480749073115394996L;
    private SearchHotWordResponseParam data;

    public SearchHotWordResponseParam getData() {
        return data;
    }

    public void setData(SearchHotWordResponseParam data) {
        this.data = data;
    }
}
