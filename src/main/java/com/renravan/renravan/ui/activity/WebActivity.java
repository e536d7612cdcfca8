/*
 * Displays either inline HTML or a remote page in a WebView, chosen by the showType extra, with
 * the title and content also read from the launching extras. Only the URL mode installs a client
 * that shows a loading indicator while a page loads, and only that mode enables JavaScript and
 * zoom.
 */
package com.renravan.renravan.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.StringUtils;

public class WebActivity extends BaseActivity {

    @Bind(R.id.aw_web)
    WebView webView;

    private String title;
    private int showType;
    private String content;


    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        // getInt returns 0 when showType is absent, which selects the HTML branch.
        showType = extras.getInt("showType");
        content = extras.getString("content");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle(title);
        // 0: content is HTML text, 1: content is a URL
        if (showType == 0) {
            // getHtmlData wraps content before loading, and the null base URL means the HTML is
            // rendered from memory with no origin.
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(content), "text/html", "utf-8", null);
        } else if (showType == 1) {
            // The loading indicator is shown when a page starts and hidden when it finishes.
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showLoading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideLoading();
                }
            };
            webView.setWebViewClient(webViewClient);
            WebSettings webSettings = webView.getSettings();
            // A wide viewport combined with overview mode fits the page width to the screen on
            // first load.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            webSettings.setBuiltInZoomControls(true);
            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true); //支持缩放

            webView.loadUrl(StringUtils.avoidNull(content));
            Log.e("web", "url-------" + content);
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super so that it releases its page before
        // the activity goes away.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }
}
