/*
 * A one-shot wrapper around a Baidu LocationClient. It is built once with high-accuracy,
 * GPS-enabled options that request an address and use the bd09ll coordinate type. startLocation
 * stores a callback and starts the client. The first fix stops the client and goes to that
 * callback, which is then cleared.
 */
package com.renravan.renravan.utils;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-shot location: each startLocation delivers the next fix (on the main thread) to its
 * callback and stops the client, so the same instance can be started again.
 */
public class BaiduLocationTool implements BDLocationListener {

    public interface LocationCallBack {
        void onLocation(BDLocation location);
    }

    private final LocationClient client;
    private LocationCallBack callBack;

    public static BaiduLocationTool newInstance(Activity activity) {
        return new BaiduLocationTool(activity);
    }

    private BaiduLocationTool(Activity activity) {
        // The client is given the application context, so it keeps no reference to the activity.
        client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(this);
    }

    public void startLocation(LocationCallBack callBack) {
        this.callBack = callBack;
        // A pending start is stopped first, so each call begins a new request for the latest
        // callback.
        if (client.isStarted()) {
            client.stop();
        }
        client.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping on the first fix makes this one-shot: the next fix needs another startLocation.
        client.stop();
        LocationCallBack current = callBack;
        // The field is cleared before the call, so the callback may call startLocation again
        // without being reset afterwards.
        callBack = null;
        if (current != null && location != null) {
            current.onLocation(location);
        }
    }
}
