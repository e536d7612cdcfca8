/*
 * Response holder that adds one MemberInfoResponseParam payload to the inherited base fields;
 * getData hands back the stored reference itself, so changes made to it show through this object.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 文件名：MemberInfoResponseObject.java
 * 文件说明：会员中心接口
 *
 */

public class MemberInfoResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -4700796218878880681L;

    //返回的数据
    private MemberInfoResponseParam data;

    public MemberInfoResponseParam getData() {
        return data;
    }

    public void setData(MemberInfoResponseParam data) {
        this.data = data;
    }
}
