/*
 * Response holder carrying a list of AreasResponseParam entries under the inherited base fields;
 * the list is kept exactly as given and may be null.
 */
package com.evlavik.model.response.areas;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 文件名：ProcityAreaResponseObject.java
 */

public class ProcityAreaResponseObject extends ResponseBaseObject {
    private static final long serialVersionUID = 8223817592022298428L;
    private List<AreasResponseParam> data;

    public List<AreasResponseParam> getData() {
        return data;
    }

    public void setData(List<AreasResponseParam> data) {
        this.data = data;
    }
}
