/*
 * Stand-in for the Baidu search SDK's GeoCodeOption: the city and address to locate.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
