/*
 * Stand-in for the Baidu search SDK's GeoCoder (a map server, not served here). Both look-ups
 * answer the listener on the main thread from the "device" settings in baidustub.DeviceLocation:
 * geocode gives that point whatever the address; reverseGeoCode gives that address, district and
 * adcode for any point, with one nearby POI: that address at the point.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import baidustub.DeviceLocation;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult(new LatLng(DeviceLocation.latitude(), DeviceLocation.longitude()));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = DeviceLocation.province();
        detail.city = DeviceLocation.city();
        detail.district = DeviceLocation.district();
        PoiInfo poi = new PoiInfo();
        poi.name = DeviceLocation.address();
        poi.address = DeviceLocation.address();
        poi.location = option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(DeviceLocation.address(), detail,
                Integer.parseInt(DeviceLocation.adcode()), Collections.singletonList(poi));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
