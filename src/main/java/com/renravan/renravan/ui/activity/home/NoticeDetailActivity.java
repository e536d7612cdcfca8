/*
 * Loads one notice for the recordId extra and the logged-in member, then shows its title, date and
 * HTML body. The request runs once from initViewsAndEvents, and its success callback fills the
 * three bound views. The WebView is stopped and destroyed when the activity is destroyed.
 */
package com.renravan.renravan.ui.activity.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evlavik.model.request.notice.NoticeInfoRequestObject;
import com.evlavik.model.request.notice.NoticeInfoRequestParam;
import com.evlavik.model.response.notice.NoticeInfoResponseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

public class NoticeDetailActivity extends BaseActivity {

    @Bind(R.id.detail_title)
    TextView detailTitle;
    @Bind(R.id.detail_date)
    TextView detailDate;
    @Bind(R.id.aw_web)
    WebView webView;

    private String recordId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // recordId selects which notice the single request in initViewsAndEvents fetches.
        recordId = extras.getString("recordId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        showLoading();

        final NoticeInfoRequestParam param = new NoticeInfoRequestParam();
        param.setRecordId(recordId);
        // Requires a logged-in user, because the member id is read from
        // MyApplication.getLoginUser() for the request.
        param.setMemberId(MyApplication.getLoginUser().getMemberId());

        final NoticeInfoRequestObject requestObject = new NoticeInfoRequestObject();
        requestObject.setParam(param);

        httpTool.post(requestObject, Apis.NOTICE_DETAIL, new HttpTool.HttpCallBack<NoticeInfoResponseObject>() {
            @Override
            public void onSuccess(NoticeInfoResponseObject result) {
                hideLoading();
                // result.getData() is read without a check, so a success response must carry data.
                detailTitle.setText(result.getData().getTitle());// 标题
                detailDate.setText(result.getData().getDatetime());// 时间

                // 加载内容
                final String content = result.getData().getContent();
                // The body is wrapped by StringUtils.getHtmlData and loaded as UTF-8 HTML. The
                // base URL and history URL are null.
                webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(content), "text/html", "utf-8", null);
            }

            @Override
            public void onError(String msg, String errCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, while the activity still
        // exists.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
