/*
 * Shows a merchant notice page. It posts a request of type "1" to the merchant image API, and on
 * success it sets up the WebView and loads the returned image URL. The loading indicator covers
 * the request and then each page load. A failed request hides it and shows the server message as a
 * toast.
 */
package com.renravan.renravan.ui.activity.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evlavik.model.request.merchant.MerchantAfficheInfoRequestObject;
import com.evlavik.model.request.merchant.MerchantAfficheInfoRequestParam;
import com.evlavik.model.response.merchant.MerchantAfficheInfoResponseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

/**
 * <p>
 * 商家须知界面
 */

public class ShopperKnowActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView webView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void initViewsAndEvents() {
        // Hidden again in both onSuccess and onError.
        showLoading();
        MerchantAfficheInfoRequestParam param = new MerchantAfficheInfoRequestParam();
        param.setType("1");
        MerchantAfficheInfoRequestObject object = new MerchantAfficheInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.MERCHANT_IMAGE, new HttpTool.HttpCallBack<MerchantAfficheInfoResponseObject>() {
            @Override
            public void onSuccess(MerchantAfficheInfoResponseObject result) {
                hideLoading();
                // The client is set only once the response arrives, so its page start and finish
                // hooks drive the indicator for the WebView load alone.
                webView.setWebViewClient(new WebViewClient() {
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
                });
                WebSettings settings = webView.getSettings();
                // The wide viewport and overview mode together scale the page to the screen width.
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                settings.setBuiltInZoomControls(true); //启用内置缩放
                settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
                settings.setJavaScriptEnabled(true); // 支持js
                settings.setSupportZoom(true); //支持缩放
                // The URL comes from the response's data object.
                webView.loadUrl(StringUtils.avoidNull(result.getData().getImgurl()));
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Loading stops before destroy(), and both run before super.onDestroy.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is bound after super.onCreate returns; webView is read only inside the response
        // callback.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
