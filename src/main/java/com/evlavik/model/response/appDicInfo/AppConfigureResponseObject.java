/*
 * Returns the shared configuration as a list of name/content pairs, with error fields inherited
 * from ResponseBaseObject.
 */
package com.evlavik.model.response.appDicInfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 共用配置接口的response对象
 */
public class AppConfigureResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4258821832215525631L;

    /**
     * The getter hands back the stored list itself, so a caller that edits it changes the
     * response. The list is null until set.
     */
    private List<AppConfigureResponseParam> dataList;

    public List<AppConfigureResponseParam> getDataList() {
        return dataList;
    }

    public void setDataList(List<AppConfigureResponseParam> dataList) {
        this.dataList = dataList;
    }
}
