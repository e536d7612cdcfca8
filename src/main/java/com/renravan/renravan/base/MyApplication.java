/*
 * Application subclass that runs once per process start and sets up process-wide state. It
 * initializes the map, screen and Mob SDKs, creates a notification channel and registers the cloud
 * push service, then opens the "usr_info" preferences and caches the saved phone number.
 * Everything else is held in static fields behind static accessors, so callers share one copy. The
 * phone setter depends on onCreate having set the preferences first. The user and data-key values
 * are built lazily on first access.
 */
package com.renravan.renravan.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.SDKInitializer;
import com.evlavik.model.response.member.LoginResponseParam;
import com.mob.MobSDK;
import com.renravan.renravan.utils.ScreenUtil;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.SaveUserTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication inst;
    private static LoginResponseParam user;

    private static final String TAG = "MyApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK setup, so getInst returns this instance once onCreate has
        // started.
        inst = this;

        SDKInitializer.initialize(this);
        ScreenUtil.init(this);
        MobSDK.init(this);

        initCloudChannel(this);

        // setUserPhone writes through this field, so it must only be called after onCreate has
        // run.
        preferences = getSharedPreferences("usr_info", Context.MODE_PRIVATE);
        userPhone = StringUtils.getStringSp(preferences, "userPhone");
    }

    /**
     * 初始化云推送通道
     */
    private void initCloudChannel(Context applicationContext) {
        // Created before push registration, so the channel exists on API 26+ before any push
        // notification is posted.
        createNotificationChannel();
        PushServiceFactory.init(applicationContext);
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    private void createNotificationChannel() {
        // 通知渠道的id
        String id = "123";
        // 用户可以看到的通知渠道的名字.
        String name = "notification channel";
        // 用户可以看到的通知渠道的描述
        String description = "notification description";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Notification channels exist only from Android O (API 26); on older devices this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The id "123" ties notifications to this channel; creating a channel with an id that
            // already exists keeps the user's settings rather than making a second channel.
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            // Android reads this as alternating off/on durations in milliseconds, starting with an
            // off delay: wait 100, vibrate 200, wait 300, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    private static SharedPreferences preferences;
    private static String userPhone;

    public static String getUserPhone() {
        return userPhone;
    }

    /**
     * Persists first and then updates the cached copy, so getUserPhone and the stored value stay
     * in step.
     */
    public static void setUserPhone(String userPhone) {
        StringUtils.writeSp(preferences, "userPhone", userPhone);
        MyApplication.userPhone = userPhone;
    }

    private static List<String> paramList;

    /**
     * Built on the first call and then returned as the same list every time, so a change a caller
     * makes to it is seen by all later callers. It holds twelve DateIndex keys in a fixed order.
     */
    public static List<String> getDataParam() {
        if (paramList == null) {
            paramList = new ArrayList<>();
            paramList.add(Constants.DateIndex.USER_AGREEMENT);
            paramList.add(Constants.DateIndex.RESOURCE_PATH);
            paramList.add(Constants.DateIndex.MEMBER_IMG);
            paramList.add(Constants.DateIndex.ABOUT_US);
            paramList.add(Constants.DateIndex.SHARE_LINK);
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_ID);
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_KEY);
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_ENDPOINT);
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_BUCKETNMAE);

            paramList.add(Constants.DateIndex.BANNER_IMG);
            paramList.add(Constants.DateIndex.CLASSIFY_IMG);
            paramList.add(Constants.DateIndex.MERCHANT_IMG);
        }
        return paramList;
    }

    private static HashMap<String, String> DATA_INDEX;

    /**
     * Only creates an empty shared map; nothing here fills it, so its entries are whatever callers
     * put in.
     */
    public static HashMap<String, String> getDataIndex() {
        if (DATA_INDEX == null) {
            DATA_INDEX = new HashMap<>();
        }
        return DATA_INDEX;
    }

    public static MyApplication getInst() {
        return inst;
    }

    /**
     * Loads from SaveUserTool only while the cache is null; if that load returns null, the next
     * call tries again.
     */
    public static LoginResponseParam getLoginUser() {
        if (user == null) {
            user = SaveUserTool.openUserInfoResponseParam();
        }
        return user;
    }

    /**
     * Updates only the in-memory copy. Passing null makes the next getLoginUser reload from
     * SaveUserTool.
     */
    public static void setUser(LoginResponseParam user) {
        MyApplication.user = user;
    }
}
