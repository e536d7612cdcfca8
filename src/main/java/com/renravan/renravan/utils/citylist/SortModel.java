/*
 * Plain bean for one row of the city list: a display name, an area code, and sortLetters, whose
 * first character SortAdapter uses for headers and letter lookup; every field starts null until
 * set.
 */
package com.renravan.renravan.utils.citylist;

/**
 * A city of the city list with its index letter (A-Z or #).
 */
public class SortModel {

    private String name;
    private String areaCode;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
