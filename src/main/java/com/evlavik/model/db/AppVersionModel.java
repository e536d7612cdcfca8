/*
 * Serializable row for one app version: download address, version number, update type, notes and
 * platform, all held as strings.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * APP版本
 */
public class AppVersionModel implements Serializable {
    private static final long serialVersionUID = -8302193421795284035L;

    private String addr;//下载地址
    /**
     * Held as text in x.y.z form; compared as plain strings, "1.10.0" sorts below "1.9.0", so
     * ordering needs each part as a number.
     */
    private String versionnum;//版本号 x.y.z
    private String type;//更新类型
    private String info;//更新说明
    /**
     * Platform as text, the key by which AppVersionMapper's callers pick the newest row.
     */
    private String plat;//平台

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getVersionnum() {
        return versionnum;
    }

    public void setVersionnum(String versionnum) {
        this.versionnum = versionnum;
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

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }
}
