/*
 * The lowest level of the area tree: one district, given by its id and name.
 */
package com.evlavik.model.response.areas;

import java.io.Serializable;

/**
 * 区县返回的数据对象
 */
public class AreaListResponseParam implements Serializable {
    private static final long serialVersionUID = 2037247302401272865L;

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
