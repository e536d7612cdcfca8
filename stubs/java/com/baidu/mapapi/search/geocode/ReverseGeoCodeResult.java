/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address of a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Holds one reverse-geocode answer, set once through the package-private constructor, which
 * GeoCoder.reverseGeoCode fills from DeviceLocation.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private final String address;
    private final AddressComponent addressDetail;
    private final int adcode;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(String address, AddressComponent addressDetail, int adcode, List<PoiInfo> poiList) {
        this.address = address;
        this.addressDetail = addressDetail;
        this.adcode = adcode;
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public int getAdcode() {
        return adcode;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }
}
