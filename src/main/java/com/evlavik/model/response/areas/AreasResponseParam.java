/*
 * The top level of the area tree: a province with its id, its name and its cities. Each city in
 * turn holds its districts.
 */
package com.evlavik.model.response.areas;

import java.io.Serializable;
import java.util.List;

/**
 * 省返回的数据对象
 */
public class AreasResponseParam implements Serializable {
    private static final long serialVersionUID = -7011555467158515287L;

    private String provinceId;
    private String provinceName;
    /**
     * The getter returns the same list instance, so edits by callers show up in this object. The
     * field is null until set.
     */
    private List<CityListResponseParam> cityList;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CityListResponseParam> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListResponseParam> cityList) {
        this.cityList = cityList;
    }
}
