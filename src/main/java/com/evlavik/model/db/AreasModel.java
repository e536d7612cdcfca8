/*
 * Serializable area row that forms a tree through parentid. Each row points to the row one level
 * up, across the three type levels that AreasDao.queryAreaListByType selects on.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 省市区
 */
public class AreasModel implements Serializable {
    private static final long serialVersionUID = 4590918294016240934L;

    private String id;//表id
    private String name;//名称
    private String parentid;//上级id
    private String code;//编码
    /**
     * Held as a string, so a query passes "0", "1" or "2", not numbers.
     */
    private String type;//0：省、1：市、2：区县

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
