/*
 * Stand-in for Aliyun mobile push's CloudPushService (a push service, not served here): logs what
 * it would do and reports success to the callback at once. The bound account stays readable
 * (getBoundAccount) for tests.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.util.Log;

public class CloudPushService {

    private static final String TAG = "CloudPushService";
    private static volatile String boundAccount;

    public void register(Context context, CommonCallback callback) {
        Log.i(TAG, "register");
        callback.onSuccess("success");
    }

    public void bindAccount(String account, CommonCallback callback) {
        Log.i(TAG, "bindAccount " + account);
        boundAccount = account;
        callback.onSuccess("success");
    }

    public void unbindAccount(CommonCallback callback) {
        Log.i(TAG, "unbindAccount " + boundAccount);
        boundAccount = null;
        callback.onSuccess("success");
    }

    public static String getBoundAccount() {
        return boundAccount;
    }
}
