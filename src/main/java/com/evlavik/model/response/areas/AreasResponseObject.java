/*
 * Response holder whose payload is a list of CityListResponseParam entries on top of the inherited
 * base fields; the list is stored and returned by reference and may be null.
 */
package com.evlavik.model.response.areas;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 文件名：AreasResponseObject.java
 */

public class AreasResponseObject extends ResponseBaseObject {
    private static final long serialVersionUID = 8223817592022298428L;

    private List<CityListResponseParam> data;

    public List<CityListResponseParam> getData() {
        return data;
    }

    public void setData(List<CityListResponseParam> data) {
        this.data = data;
    }
}
