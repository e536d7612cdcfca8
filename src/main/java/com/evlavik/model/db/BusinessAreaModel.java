/*
 * Serializable business-district row, tied to a county-level area by areaid, with a merchant count
 * that is a statistic rather than a column.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 商圈
 */
public class BusinessAreaModel implements Serializable {
    private static final long serialVersionUID = -6921692654056874783L;

    private String id;//表id
    private String name;//名称
    private String areaid;//区县id
    /**
     * Integer rather than int, so it stays null when a query does not count merchants; unboxing it
     * then throws NullPointerException.
     */
    private Integer merchantNum;//商家数(统计)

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

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public Integer getMerchantNum() {
        return merchantNum;
    }

    public void setMerchantNum(Integer merchantNum) {
        this.merchantNum = merchantNum;
    }
}
