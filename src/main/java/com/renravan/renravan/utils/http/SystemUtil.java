/*
 * Produces identifiers for the current device from the telephony service, falling back to a random
 * UUID kept in shared preferences so that it stays the same across launches. getIMEI tags its
 * value with the source it used, so ids from different sources cannot look alike. getPhoneSign
 * falls back to the current time instead, so its result can change between calls. HttpTool sends
 * getIMEI's result as the device number on each request.
 */
package com.renravan.renravan.utils.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.renravan.renravan.base.MyApplication;

import java.util.UUID;

public class SystemUtil {
    private String uuid;

    /**
     * Returns the device id, or the current time in milliseconds when it is unavailable.
     */
    public static String getPhoneSign() {
        String deviceId = "";
        try {
            // Any exception from the telephony lookup, such as a missing permission, yields the
            // time-based value in the catch.
            final TelephonyManager tm = (TelephonyManager) MyApplication.getInst().getSystemService(
                    MyApplication.getInst().TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            Log.d("appDeviceNumber", deviceId);
            if (TextUtils.isEmpty(deviceId)) {
                // The time fallback differs on each call, so it is not a stable identifier.
                deviceId = "" + System.currentTimeMillis();
            }
            Log.d("appDeviceNumber", deviceId);
        } catch (Exception e) {
            deviceId = System.currentTimeMillis() + "";
        }
        return deviceId;
    }

    /**
     * Builds a device identifier: "a" followed by the IMEI, the SIM serial number
     * or a stored random UUID, whichever is available first.
     */
    @SuppressLint({"HardwareIds","MissingPermission"})
    public static String getIMEI() {
        // Result shapes are "aimei" plus the IMEI, "asn" plus the SIM serial, or "aid" plus the
        // UUID; the prefix records which source was used.
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        try {
            //IMEI(imei)
            TelephonyManager tm = (TelephonyManager) MyApplication.getInst().getSystemService(MyApplication.getInst().TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei");
                deviceId.append(imei);
                return deviceId.toString();
            }

            // SIM serial number
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                deviceId.append("sn");
                deviceId.append(sn);
                return deviceId.toString();
            }

            // stored random UUID
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("id");
                deviceId.append(uuid);
                return deviceId.toString();
            }
        }catch (Exception e){
            e.printStackTrace();
            // When a telephony call throws, for example without permission, the stored UUID is
            // used under the same "id" tag.
            deviceId.append("id").append(getUUID());
        }
        return deviceId.toString();
    }

    public static String getUUID() {
        String uuid = "";
        final SharedPreferences prefs =MyApplication.getInst().getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (prefs != null) {
            uuid = prefs.getString("uuid", "");
        }
        // The first call generates and stores a random UUID; later calls return the stored one
        // until app data is cleared.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the value is persisted before the method returns.
            prefs.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
