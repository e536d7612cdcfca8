/*
 * Response holder that adds one MerchantCenterResponseParam payload to the inherited base fields,
 * storing and returning the reference unchanged and leaving it null until setData runs.
 */
package com.evlavik.model.response.merchant;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：MerchantCenterResponseObject.java
 */

public class MerchantCenterResponseObject extends ResponseBaseObject  implements Serializable {
    private static final long serialVersionUID = 3045847591996887754L;
    private MerchantCenterResponseParam data;
    public MerchantCenterResponseParam getData() {
        return data;
    }

    public void setData(MerchantCenterResponseParam data) {
        this.data = data;
    }
}
