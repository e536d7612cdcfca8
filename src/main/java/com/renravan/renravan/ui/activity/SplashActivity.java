/*
 * Shows a splash layout for two seconds, then opens GuideActivity on first run or MainActivity
 * otherwise, and closes itself in both cases.
 */
package com.renravan.renravan.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;

import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    private Runnable mRunnable;
    private Handler handler = new Handler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        SharedPreferences perferences = getSharedPreferences("save_isfirstrun", MODE_PRIVATE);
        // A missing key reads as true, so a fresh install goes to the guide until GuideActivity
        // saves false.
        boolean isFirstRun = perferences.getBoolean("isFirstRun", true);
        mRunnable = () -> {
            if (isFirstRun) {
                go(GuideActivity.class);
                finish();
            } else {
                go(MainActivity.class);
                finish();
            }
        };
        handler.postDelayed(mRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        if (mRunnable != null && handler != null) {
            // Removing the pending runnable keeps the navigation from firing after the splash has
            // been destroyed.
            handler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
