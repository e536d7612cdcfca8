/*
 * Shows an about page. It puts the app's version name, read from the package manager, into a text
 * view, and renders HTML content passed in the starting intent's extras in a WebView.
 */
package com.renravan.renravan.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.StringUtils;

/**
 * describe：関於我們
 */

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.web_view)
    WebView webView;

    private String content;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // The caller supplies the page body under the key "content"; if the key is absent, content
        // stays null and is passed on to StringUtils.getHtmlData as is.
        content = extras.getString("content");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {

        tvVersion.setText("版本号:" + getVerName(this));
        // A null base URL and a null history URL mean the HTML is loaded as a standalone data
        // page.
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(content), "text/html", "utf-8", null);
    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVerName(Context context) {
        // Starts empty so that a NameNotFoundException yields an empty version string rather than
        // null.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
