/*
 * Response holder for a single MerchantDetailResponseParam on top of the inherited base fields; no
 * validation happens here, and the payload is null if the response never set it.
 */
package com.evlavik.model.response.merchant;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：MerchantDetailResponseObject.java
 */

public class MerchantDetailResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 5848738136938404075L;
    private MerchantDetailResponseParam data;

    public MerchantDetailResponseParam getData() {
        return data;
    }

    public void setData(MerchantDetailResponseParam data) {
        this.data = data;
    }
}
