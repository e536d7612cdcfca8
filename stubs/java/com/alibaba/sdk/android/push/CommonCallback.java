/*
 * Stand-in for Aliyun mobile push's CommonCallback (com.alibaba.sdk.android.push), not served here.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
