/*
 * Stand-in for the Baidu search SDK's PoiSearch (a map server, not served here): searchInCity
 * answers the listener on the main thread with one place named after the keyword, at the
 * "device" location and address of baidustub.DeviceLocation.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import baidustub.DeviceLocation;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiInfo poi = new PoiInfo();
        poi.name = option.keyword;
        poi.address = DeviceLocation.address();
        poi.location = new LatLng(DeviceLocation.latitude(), DeviceLocation.longitude());
        final PoiResult result = new PoiResult(Collections.singletonList(poi));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }
}
