/*
 * Sends a request object to the server as a compressed, encrypted JSON body and delivers the
 * decoded reply to a callback on the UI thread of the activity that created the tool. post builds
 * the body with buildRequestParams, which also reloads the stored user and attaches its token,
 * then sends it with xUtils HttpUtils. onSuccess decodes the reply with parseData and parses it
 * into the type argument declared by the callback's class. A weak reference to the activity
 * decides whether the callback runs at all: once clear() is called or the activity is collected,
 * replies are dropped.
 */
package com.renravan.renravan.utils.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evlavik.common.EncryptUtil;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.LoginResponseParam;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.renravan.renravan.base.Constants;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.login.LoginActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;

import org.apache.http.entity.StringEntity;

public class HttpTool {

    /**
     * Held weakly so a pending request does not keep a finished activity in memory; it is checked
     * both before and after posting to the UI thread.
     */
    private WeakReference<Activity> weakReference;

    private HttpUtils httpUtils;

    private HttpRequest.HttpMethod requestMethod;

    public static HttpTool newInstance(Activity activity) {
        return new HttpTool(activity);
    }

    private HttpTool(Activity activity) {
        weakReference = new WeakReference<Activity>(activity);
        httpUtils = new HttpUtils();
        // Every request is sent as POST; nothing in the class changes this.
        requestMethod = HttpRequest.HttpMethod.POST;

    }

    public void clear() {
        // After this, any reply still in flight reaches no callback.
        weakReference.clear();
    }

    public void post(RequestBaseObject baseObject, final String url, final HttpCallBack mCallBack) {

        RequestParams params = buildRequestParams(baseObject, url);

        httpUtils.send(requestMethod, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                final String data = parseData(responseInfo.result);
                // the response type is the type argument of the callback implementation
                ParameterizedType type = (ParameterizedType) mCallBack.getClass().getGenericInterfaces()[0];
                // When parseData returned "", fastjson's parseObject gives null, which leads to
                // the failure branch below.
                final Object responseObject = JSON.parseObject(data, type.getActualTypeArguments()[0]);
                final Activity activity = weakReference.get();
                if (responseObject == null) {
                    // the reply could not be decrypted or parsed
                    onFailure(null, data);
                } else if (activity != null) {
                    // The cast assumes the callback's type argument is a ResponseBaseObject
                    // subtype; any other type throws ClassCastException here.
                    final ResponseBaseObject baseObject = (ResponseBaseObject) responseObject;
                    final String errorCode = baseObject.getErrorCode();
                    final String errorMsg = baseObject.getErrorMsg();
                    // errorCode and errorMsg are read on the network callback thread; only the
                    // dispatch to the callback runs on the UI thread.
                    activity.runOnUiThread(() -> {
                        if (weakReference.get() == null) {
                            // cleared (the screen went away) while the reply was on its way
                            return;
                        }
                        // "00000" is the only code treated as success; TextUtils.equals accepts a
                        // null errorCode, which then falls through to the else branch.
                        if (TextUtils.equals(errorCode, "00000")) {
                            mCallBack.onSuccess(baseObject);
                            Log.e("\u8bf7\u6c42\u8fd4\u56de", url + "==\u8bf7\u6c42\u7684\u8fd4\u56de:----" + data);
                        } else if (TextUtils.equals(errorCode, "00021")) {
                            // the login is no longer valid: drop the stored user and open the login screen
                            MyApplication.setUser(null);
                            SaveUserTool.deleteUserInfo();
                            SaveUserTool.saveObject(null);
                            // The screen is started from the application object rather than the
                            // activity, which is why FLAG_ACTIVITY_NEW_TASK is needed; in this
                            // branch the callback gets neither onSuccess nor onError.
                            Intent it = new Intent(MyApplication.getInst(), LoginActivity.class);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInst().startActivity(it);
                        } else {
                            Log.e("\u8bf7\u6c42\u5931\u8d25", "\u8bf7\u6c42\u5931\u8d25" + url + "==" + errorMsg);
                            // Any other code, including null, reaches onError with the server's
                            // own message and code.
                            mCallBack.onError(errorMsg, errorCode);
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                final Activity activity = weakReference.get();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (weakReference.get() != null) {
                            // Transport failures and undecodable replies both report code "-1"
                            // with a fixed message instead of any server text.
                            mCallBack.onError("\u7f51\u7edc\u9519\u8bef", "-1");
                        }
                    });
                }
            }
        });
    }

    /**
     * Mutates baseObject in place. Device id, platform and API version are always set; token and
     * user id are set only when a stored login exists.
     */
    private RequestParams buildRequestParams(RequestBaseObject baseObject, String url) {
        LoginResponseParam param = SaveUserTool.openUserInfoResponseParam();
        baseObject.setAppDeviceNumber(SystemUtil.getIMEI());
        baseObject.setPlatform(Constants.httpConfig.PLATFORM);
        baseObject.setVersion(Constants.httpConfig.API_VERSION);
        if (param != null) {
            baseObject.setToken(param.getToken());
            baseObject.setUserId(param.getMemberId());
        }
        // Runs even when param is null, so the app-wide user is reset to whatever is on disk on
        // every request.
        MyApplication.setUser(param);
        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");
        // body: JSON, gzip-compressed, then DES-encrypted
        String jsonString = JSON.toJSONString(baseObject);
        Log.e("\u8bf7\u6c42\u53c2\u6570", "\u8bf7\u6c42\u53c2\u6570---" + url);
        // getBytes() without an argument uses the platform default charset.
        byte[] encodeData = CompressUtil.compressByGzip(jsonString.getBytes());
        try {
            byte[] bt = EncryptUtil.encryptDES(encodeData, Constants.httpConfig.NET_KEY);
            // The encrypted bytes are sent as a UTF-8 string, and parseData mirrors this by taking
            // the reply's UTF-8 bytes before decrypting.
            params.setBodyEntity(new StringEntity(new String(bt, "utf-8")));
        } catch (Exception e) {
            // If encryption or entity creation throws, the params are returned without a body
            // entity.
            e.printStackTrace();
        }
        return params;
    }


    // decrypts and decompresses the response body; returns "" on failure
    private String parseData(String result) {
        // Stays "" when any stage throws, including on a null result or when decompression yields
        // null, and post treats "" as an undecodable reply.
        String decryptData = "";
        try {
            decryptData = new String(CompressUtil.uncompressByGzip(
                    EncryptUtil.decryptDES(
                            result.getBytes("UTF-8"),
                            Constants.httpConfig.NET_KEY),
                    "UTF-8"),
                    "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }

    /**
     * post reads T by reflection from the implementing class, so T should be a concrete
     * ResponseBaseObject subtype.
     */
    public interface HttpCallBack<T> {

        void onSuccess(T model);

        void onError(String error, String errorCode);
    }

}
