/*
 * The middle level of the area tree: a city with its id, its name, a code and its districts.
 */
package com.evlavik.model.response.areas;

import java.io.Serializable;
import java.util.List;

/**
 * 市返回的数据对象
 */
public class CityListResponseParam implements Serializable {
    private static final long serialVersionUID = 8024935917131374290L;

    private String cityId;
    private String cityName;
    /**
     * This code sits apart from cityId; the merchant-list request carries a city code in its own
     * code field.
     */
    private String code;
    /**
     * The getter returns the stored list itself, not a copy, and the list is null until set.
     */
    private List<AreaListResponseParam> areaList;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AreaListResponseParam> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListResponseParam> areaList) {
        this.areaList = areaList;
    }
}
