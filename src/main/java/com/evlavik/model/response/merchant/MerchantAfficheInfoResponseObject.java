/*
 * Response holder for one MerchantAfficheInfoResponseParam, whose only field is an image address
 * string; the payload is null until setData is called.
 */
package com.evlavik.model.response.merchant;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：MerchantAfficheInfoResponseObject.java
 */

public class MerchantAfficheInfoResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -2127180705863449134L;
    private MerchantAfficheInfoResponseParam data;

    public MerchantAfficheInfoResponseParam getData() {
        return data;
    }

    public void setData(MerchantAfficheInfoResponseParam data) {
        this.data = data;
    }

}
