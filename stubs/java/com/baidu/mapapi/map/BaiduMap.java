/*
 * Stand-in for the Baidu map SDK's BaiduMap (a map renderer, not served here): keeps the map status
 * (centre and zoom) and draws nothing. animateMapStatus moves the centre and reports the change to
 * the status listener on the main thread, as the real map does when an animation ends.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import baidustub.DeviceLocation;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(new LatLng(DeviceLocation.latitude(), DeviceLocation.longitude()), 12f);
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus newStatus = update.applyTo(status);
        status = newStatus;
        mainHandler.post(() -> {
            if (statusChangeListener != null) {
                statusChangeListener.onMapStatusChangeStart(newStatus);
                statusChangeListener.onMapStatusChange(newStatus);
                statusChangeListener.onMapStatusChangeFinish(newStatus);
            }
        });
    }

    public void clear() {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
