/*
 * Caches the display width in pixels; init must run before getScreenWidth, which returns 0 until
 * then.
 */
package com.renravan.renravan.utils;

import android.content.Context;

public class ScreenUtil {

    private static int screenWidth;

    public static void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }
}
