/*
 * Stand-in for the Baidu location SDK's LocationClient (a device's location service, not served
 * here): each start() reports one fix, taken from the settings in baidustub.DeviceLocation
 * (system properties location.latitude/longitude/city/adcode/address), to every registered
 * listener on the main thread, unless stop() came first.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import baidustub.DeviceLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = new BDLocation(DeviceLocation.latitude(), DeviceLocation.longitude(),
                DeviceLocation.city(), DeviceLocation.adcode(), DeviceLocation.address());
        mainHandler.post(() -> {
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                if (started) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
