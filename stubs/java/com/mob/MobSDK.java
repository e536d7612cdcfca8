/*
 * Stand-in for MobSDK (com.mob), which the sharing service's own repository delivers: nothing to set
 * up for the OnekeyShare stand-in.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
