/*
 * Shows the merchant application notice. On start it posts a request with type "0", and on success
 * it configures the WebView and loads the URL from the response's image field. Loading indicators
 * cover both the request and each page load. The apply button opens ToShopperActivity, and the
 * WebView is stopped and destroyed when the activity goes away.
 */
package com.renravan.renravan.ui.activity.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.merchant.MerchantAfficheInfoRequestObject;
import com.evlavik.model.request.merchant.MerchantAfficheInfoRequestParam;
import com.evlavik.model.response.merchant.MerchantAfficheInfoResponseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

/**
 * describe：申请成为商家/店长
 */

public class ApplyToShopperActivity extends BaseActivity {
    @Bind(R.id.web_view)
    WebView webView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apply_to_shopper;
    }

    @Override
    protected void initViewsAndEvents() {

        // The loading indicator stays up until onSuccess or onError hides it.
        showLoading();
        MerchantAfficheInfoRequestParam param = new MerchantAfficheInfoRequestParam();
        param.setType("0");
        MerchantAfficheInfoRequestObject requestObject = new MerchantAfficheInfoRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, Apis.MERCHANT_IMAGE, new HttpTool.HttpCallBack<MerchantAfficheInfoResponseObject>() {
            @Override
            public void onSuccess(MerchantAfficheInfoResponseObject data) {
                hideLoading();
                //为WebView指定WebViewClient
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
                // Wide viewport plus overview mode fit the page to the screen width; built-in
                // pinch zoom stays usable while the on-screen zoom buttons are hidden.
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setJavaScriptEnabled(true);//设置支持Js
                settings.setSupportZoom(true);//设置支持缩放
                // Reads data.getData() without a null check, so a successful response must carry a
                // data object.
                webView.loadUrl(StringUtils.avoidNull(data.getData().getImgurl()));
            }

            @Override
            public void onError(String desc, String code) {
                hideLoading();
                showToast(desc);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy, while this activity
        // still holds the view.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.now_apply)
    public void onViewClicked() {
        go(ToShopperActivity.class);
    }
}
