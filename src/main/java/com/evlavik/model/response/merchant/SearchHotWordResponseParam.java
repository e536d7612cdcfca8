/*
 * Serializable holder for a list of search-name strings; the list is stored by reference and is
 * null until set, so callers should check it before iterating.
 */
package com.evlavik.model.response.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：SearchHotWordResponseParam.java
 */

public class SearchHotWordResponseParam implements Serializable {
    private static final long serialVersionUID = -4811718667221721437L;

    private List<String> searchNameList;

    public List<String> getSearchNameList() {
        return searchNameList;
    }

    public void setSearchNameList(List<String> searchNameList) {
        this.searchNameList = searchNameList;
    }
}
