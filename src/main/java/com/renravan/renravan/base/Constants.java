/*
 * Shared constants grouped into nested static classes: the base API address, request settings, a
 * permission request code, and string keys for configuration values the server supplies.
 * MyApplication.getDataParam collects the DateIndex keys into one list, so a key added here is
 * only requested once it is also added there.
 */
package com.renravan.renravan.base;

public class Constants {

    public static class Urls {
        /**
         * Read once when the class loads; the "api.url" system property wins, and the literal
         * default is used only when that property is unset.
         */
        public static final String API_URL = System.getProperty("api.url", "http://203.0.113.10/arthall_interface/do?c=");
    }

    public static class httpConfig {
        public static final String PLATFORM = "0";
        public static final String API_VERSION = "1.0";                     //接口版本
        public static final String NET_KEY = "CHANGEME";                         //网络请求 KEY
    }

    public static class permissionTool {
        public static final int CAMERA = 1001;                    //相机权限
    }

    public static class DateIndex {
        /**
         * The string value, not the field name, is the key, so changing the string changes which
         * server entry is requested.
         */
        public static final String USER_AGREEMENT = "SERVICE_FIRE";//用户协议

        public static final String ALIYUN_UPLOAD_ID = "ALIYUN_UPLOAD_ID";//Aliyun 上传
        public static final String ALIYUN_UPLOAD_KEY = "ALIYUN_UPLOAD_KEY";
        public static final String ALIYUN_UPLOAD_ENDPOINT = "ALIYUN_UPLOAD_ENDPOINT";
        public static final String ALIYUN_UPLOAD_BUCKETNMAE = "ALIYUN_UPLOAD_BUCKETNMAE";

        public static final String RESOURCE_PATH = "RESOURCE_PATH";//资源根文件前缀URI

        public static final String MEMBER_IMG = "MEMBER_IMG";//用户头像地址

        public static final String BANNER_IMG = "BANNER_IMG";//banner地址
        public static final String CLASSIFY_IMG = "CLASSIFY_IMG";//分类地址
        public static final String MERCHANT_IMG = "MERCHANT_IMG";//商户地址
        public static final String ABOUT_US = "ABOUT_US";//关于我们

        public static final String SHARE_LINK = "SHARE_LINK";//分享
    }
}
