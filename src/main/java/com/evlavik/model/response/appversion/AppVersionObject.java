/*
 * Describes the result of an app version check: whether an update is needed, where to get it, and
 * a type, info text and version number. Every field is a string, so the flag and the version
 * number are never read as numbers.
 */
package com.evlavik.model.response.appversion;

import java.io.Serializable;

/**
 * APP版本检查返回的数据对象
 */
public class AppVersionObject implements Serializable {
    private static final long serialVersionUID = -305280293245875187L;

    /**
     * The flag is a string, "1" or "0", so it has to be compared by value; a null means it was
     * never set.
     */
    private String isNeedUpdate;//1：需要更新、0：不需要
    private String updateUrl;
    /**
     * The bean puts no meaning on this value; it is stored and returned unchanged.
     */
    private String type;
    private String info;
    private String versionNum;

    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(String isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
