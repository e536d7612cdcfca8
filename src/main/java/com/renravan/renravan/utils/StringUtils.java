/*
 * Static helpers for trimmed text checks, phone-number validation, window dimming, null-free
 * strings, wrapping HTML for WebViews, choosing a cache directory, and reading and writing string
 * preferences.
 */
package com.renravan.renravan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // A whitespace-only string counts as empty: "  " gives true, " a " gives false.
        return str == null || str.trim().length() == 0;
    }

    public static String getEditString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidatedPhone(String phone) {
        // The whole string must match: "13812345678" passes, "12812345678" fails on its second
        // digit, and a 12-digit number fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Dims (alpha < 1) or restores (1) the activity window behind a popup.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static String avoidNull(String str) {
        // Null becomes "", so string concatenation never yields "null".
        return str == null ? "" : str;
    }

    /**
     * Wraps an HTML fragment in a page that fits the screen width (images included).
     */
    public static String getHtmlData(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}</style></head><body>"
                + avoidNull(body) + "</body></html>";
    }

    public static File getTempDir(Context context) {
        // The external cache is null when shared storage is unavailable, so the internal cache is
        // used then.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The directory is created if it is missing, and returned either way.
        dir.mkdirs();
        return dir;
    }

    public static String getStringSp(SharedPreferences sp, String key) {
        // A missing key reads as "", never null.
        return sp.getString(key, "");
    }

    public static void writeSp(SharedPreferences sp, String key, String value) {
        // apply saves in the background, so a read right after sees the new value in memory.
        sp.edit().putString(key, value).apply();
    }
}
