/*
 * A serializable pair of two strings, code and val, with no validation; either may be null until
 * set.
 */
package com.evlavik.model.common;

import java.io.Serializable;

/**
 * 字典
 */
public class DictionaryModel implements Serializable {
    private static final long serialVersionUID = 1739443552384596695L;

    private String code;//编码
    private String val;//值

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
