/*
 * Shows one merchant's detail screen for the recordId passed in the extras. The detail request
 * sets the collect icon and fills a list of WebViews, one per image URL. The collect, sign-up and
 * share buttons first require a logged-in user. Collect toggles a server flag and mirrors it in
 * info and the icon, and sign-up posts a form from a popup. Share builds a link from the
 * dictionary that requestDataIndex stores in MyApplication and attaches the logo file that
 * saveMyBitmap writes. Share results come back through the listener methods, are re-posted as
 * SHARE_* messages, and handleMessage reports them and may notify the server.
 */
package com.renravan.renravan.ui.activity.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.model.request.appDicInfo.AppDicInfoParam;
import com.evlavik.model.request.appDicInfo.AppDicInfoRequestObject;
import com.evlavik.model.request.member.CollectAddRequestObject;
import com.evlavik.model.request.member.CollectAddRequestParam;
import com.evlavik.model.request.member.MemberInfoRequestObject;
import com.evlavik.model.request.member.MemberInfoRequestParam;
import com.evlavik.model.request.member.MemberSignupAddRequestObject;
import com.evlavik.model.request.member.MemberSignupAddRequestParam;
import com.evlavik.model.request.merchant.MerchantDetailRequestObject;
import com.evlavik.model.request.merchant.MerchantDetailRequestParam;
import com.evlavik.model.request.share.ShareSucceedRequestObject;
import com.evlavik.model.request.share.ShareSucceedRequestParam;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.MemberInfoResponseObject;
import com.evlavik.model.response.merchant.MerchantDetailResponseObject;
import com.evlavik.model.response.merchant.MerchantDetailResponseParam;
import com.mob.tools.utils.UIHandler;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.login.LoginActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 详情
 */
public class IntroduceDetailActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

    /**
     * Filled by ButterKnife.bind in onCreate; its image follows info's collect flag.
     */
    @Bind(R.id.title_collect)
    ImageButton titleCollect;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Read from the "recordId" extra; it is sent as the detail request's recordId and as
     * merchantId in the collect and sign-up requests.
     */
    private String recordId;  // 商户ID
    /**
     * Null until the detail request succeeds. The collect callbacks rewrite its isCollect flag, so
     * the next tap sends the opposite request.
     */
    private MerchantDetailResponseParam info;
    /**
     * Message codes posted by the share listener methods and switched on in handleMessage.
     */
    private static final int SHARE_SUCCESS = 1;
    private static final int SHARE_CANCEL = 2;
    private static final int SHARE_ERROR = 3;
    /**
     * Local PNG path set by saveMyBitmap; it may stay null if that method fails before assigning
     * it.
     */
    private String sharePath;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Assumes the launching intent carried extras; recordId is null if the "recordId" key is
        // missing.
        recordId=extras.getString("recordId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_introdece_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // saveMyBitmap runs synchronously here, so sharePath is set before any share tap. The
        // dictionary fetch is skipped for guests, whose button taps go to login anyway.
        requestDetail();
        saveMyBitmap();
        if (MyApplication.getLoginUser() != null) {
            requestDataIndex();

        }
    }

    /**
     * 一些默认设置
     */
    private void requestDataIndex() {
        // Sends the request type from MyApplication.getDataParam. On success it replaces the
        // shared dictionary with name-to-content pairs, and oneKeyShare later reads the SHARE_LINK
        // entry.
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(MyApplication.getDataParam());
        AppDicInfoRequestObject object = new AppDicInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.DATE_INDEX,
                new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
                    @Override
                    public void onSuccess(AppConfigureResponseObject appConfigureResponseObject) {
                        // Clearing first drops entries the server no longer returns; if a name
                        // appears twice in the list, the later content wins.
                        MyApplication.getDataIndex().clear();
                        for (AppConfigureResponseParam item : appConfigureResponseObject.getDataList()) {
                            MyApplication.getDataIndex().put(item.getName(), item.getContent());
                        }
                    }

                    @Override
                    public void onError(String err, String errorCode) {
                        hideLoading();
                        showToast(err);
                    }
                });
    }


    /**
     * Fetches the merchant detail for recordId, stores it in info, updates the collect icon and
     * fills the RecyclerView with the image URL list.
     */
    private void requestDetail() {
        showLoading();
        MerchantDetailRequestParam param = new MerchantDetailRequestParam();
        param.setRecordId(recordId);
        MerchantDetailRequestObject object = new MerchantDetailRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.SHOPPER_DETAIL,
                new HttpTool.HttpCallBack<MerchantDetailResponseObject>() {
                    @Override
                    public void onSuccess(MerchantDetailResponseObject data) {
                        hideLoading();
                        info = data.getData();
                        initInfo();
                        // The layout manager and adapter are set only here, so the list stays
                        // empty when the request fails.
                        recyclerView.setLayoutManager(new LinearLayoutManager(IntroduceDetailActivity.this));

                        BaseQuickAdapter adapter = new BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_images, info.getImgurlList()) {
                            @Override
                            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final String item) {
                                // Each row is a WebView that loads its URL as a page. Each page
                                // start and finish also shows or hides the shared loading
                                // indicator.
                                final WebView webView = helper.getView(R.id.image);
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
                                final WebSettings webSettings = webView.getSettings();

                                // A wide viewport with overview mode scales the page to the view's
                                // width. Built-in zoom stays on for pinch gestures while the
                                // on-screen zoom buttons are hidden.
                                webSettings.setUseWideViewPort(true);
                                webSettings.setLoadWithOverviewMode(true);
                                webSettings.setBuiltInZoomControls(true);
                                webSettings.setDisplayZoomControls(false);
                                webSettings.setJavaScriptEnabled(true);
                                webSettings.setSupportZoom(true);

                                webView.loadUrl(StringUtils.avoidNull(item));
                            }
                        };
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(String err, String errorCode) {
                        hideLoading();
                        showToast(err);
                    }
                });
    }

    @SuppressLint("DefaultLocale")
    private void initInfo() {
        // The icon changes only for "0" (ic_collect) and "1" (ic_collect_yel); any other value
        // leaves the icon as it was.
        if (info.getIsCollect().equals("0")) {
            titleCollect.setImageResource(R.drawable.ic_collect);
        } else if (info.getIsCollect().equals("1")) {
            titleCollect.setImageResource(R.drawable.ic_collect_yel);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields and click methods after super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_collect, R.id.btn_sign, R.id.title_share})
    public void onViewClicked(View view) {
        // A guest tapping collect, sign-up or share is sent to LoginActivity, and no request is
        // made.
        if (MyApplication.getLoginUser() == null) {
            go(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.title_collect:
                    if (info == null) {
                        // the detail has not arrived (or failed): whether it is collected is not known
                        break;
                    }
                    // Sends type "0" while the flag is "0". On success the local flag becomes "1"
                    // and the icon ic_collect_yel, so the next tap takes the other branch.
                    if (info.getIsCollect().equals("0")) {
                        showLoading();
                        CollectAddRequestParam param = new CollectAddRequestParam();
                        // The request's recordId carries the logged-in member's ID, while this
                        // screen's recordId goes in merchantId.
                        param.setRecordId(MyApplication.getLoginUser().getMemberId());
                        param.setMerchantId(recordId);
                        param.setType("0");
                        CollectAddRequestObject object = new CollectAddRequestObject();
                        object.setParam(param);
                        httpTool.post(object, Apis.COLLECT_ADD_ESC,
                                new HttpTool.HttpCallBack<ResponseBaseObject>() {
                                    @Override
                                    public void onSuccess(ResponseBaseObject data) {
                                        hideLoading();
                                        showToast("收藏成功");
                                        info.setIsCollect("1");
                                        titleCollect.setImageResource(R.drawable.ic_collect_yel);
                                    }

                                    @Override
                                    public void onError(String err, String errorCode) {
                                        hideLoading();
                                        showToast(err);
                                    }
                                });
                    } else if (info.getIsCollect().equals("1")) {
                        // Mirrors the branch above: type "1" is sent, and success resets the flag
                        // to "0" and the icon to ic_collect. A failure leaves both unchanged.
                        showLoading();
                        CollectAddRequestParam param = new CollectAddRequestParam();
                        param.setRecordId(MyApplication.getLoginUser().getMemberId());
                        param.setMerchantId(recordId);
                        param.setType("1");
                        CollectAddRequestObject object = new CollectAddRequestObject();
                        object.setParam(param);
                        httpTool.post(object, Apis.COLLECT_ADD_ESC,
                                new HttpTool.HttpCallBack<ResponseBaseObject>() {
                                    @Override
                                    public void onSuccess(ResponseBaseObject data) {
                                        hideLoading();
                                        showToast("取消收藏成功");
                                        info.setIsCollect("0");
                                        titleCollect.setImageResource(R.drawable.ic_collect);
                                    }

                                    @Override
                                    public void onError(String err, String errorCode) {
                                        hideLoading();
                                        showToast(err);
                                    }
                                });
                    }
                    break;
                case R.id.btn_sign:
                    showPopWindow();
                    break;
                case R.id.title_share:
                    oneKeyShare();
                    break;
            }
        }
    }

    private void showPopWindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_sign_now, null);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);  //获取屏幕分辨率

        // The last argument makes the popup focusable, which lets its EditTexts take keyboard
        // input.
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.popupPhoto);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent))); //背景透明
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // Every dismissal, whether by the close button or a successful submit, restores full
        // background alpha and undoes the 0.5 dim applied after showAtLocation.
        window.setOnDismissListener(() -> StringUtils.backgroundAlpha(IntroduceDetailActivity.this, 1f));
        View decorView = getWindow().getDecorView();
        window.showAtLocation(decorView, Gravity.CENTER, 0, 0);
        StringUtils.backgroundAlpha(this, 0.5f);

        EditText edit_name = view.findViewById(R.id.edit_name);
        EditText edit_phone = view.findViewById(R.id.edit_phone);
        // The phone field is prefilled from MyApplication.getUserPhone; the name field starts
        // empty.
        edit_phone.setText(MyApplication.getUserPhone());

        view.findViewById(R.id.pop_close).setOnClickListener((v) -> {
            window.dismiss();
        });

        view.findViewById(R.id.sure_sign_up).setOnClickListener((v) -> {
            // Checks run in order: name present, phone present, phone format valid. Only the first
            // failure is shown; for example, an empty name with a bad phone shows only the name
            // prompt.
            if (StringUtils.isEmpty(edit_name.getText().toString().trim())) {
                showToast("请输入姓名");
            } else if (StringUtils.isEmpty(edit_phone.getText().toString().trim())) {
                showToast("请输入联系电话");
            } else if (!StringUtils.isValidatedPhone(edit_phone.getText().toString().trim())) {
                showToast("请输入正确的手机号码");
            } else {
                // The popup closes before the request is sent, so a server error appears as a
                // toast with the form gone, and the user must reopen it to retry.
                window.dismiss();

                showLoading();
                MemberSignupAddRequestParam param = new MemberSignupAddRequestParam();
                param.setName(edit_name.getText().toString().trim());
                param.setPhone(edit_phone.getText().toString().trim());
                param.setMerchantId(recordId);
                param.setRecordId(MyApplication.getLoginUser().getMemberId());
                MemberSignupAddRequestObject object = new MemberSignupAddRequestObject();
                object.setParam(param);
                httpTool.post(object, Apis.MEMBER_SIGN,
                        new HttpTool.HttpCallBack<ResponseBaseObject>() {
                            @Override
                            public void onSuccess(ResponseBaseObject data) {
                                hideLoading();
                                showToast("报名成功");
                            }

                            @Override
                            public void onError(String err, String errorCode) {
                                hideLoading();
                                showToast(err);
                            }
                        });

            }
        });
    }

    private void oneKeyShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("艺术堂 合肥我们来了，合肥家长福利！！");
        // titleUrl是标题的网络链接，其中的${CODE}替换为会员ID
        String link = StringUtils.avoidNull(MyApplication.getDataIndex().get("SHARE_LINK"));
        // Every ${CODE} in the link is replaced with the member ID. A logged-in user is certain
        // here because onViewClicked reaches this method only after its login check.
        if(link.contains("${CODE}")){
            link = link.replace("${CODE}", MyApplication.getLoginUser().getMemberId());
        }
        oks.setTitleUrl(link);

        // text是分享文本
        oks.setText("下载注册《艺术堂》APP，立享合肥少儿艺术培训机构线下报名优惠券300-500元。全平台机构线下报名可用分享的内容改一下");
        // imagePath是图片的本地路径
        try {
            // Uses the file saveMyBitmap wrote; if that save failed, the path may point to a
            // missing file or be null.
            oks.setImagePath(sharePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 分享链接
        oks.setUrl(link);
        // site是分享此内容的网站名称
        oks.setSite("艺术堂 合肥我们来了，合肥家长福利！！");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(link);

        // 设置分享回调
        oks.setCallback(this);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Log.e("shareResult", "onComplete");
        // Each test that matches posts a SHARE_SUCCESS message through UIHandler with this
        // activity as the callback, so the reaction runs in handleMessage rather than in the
        // listener.
        if (action == Platform.ACTION_SHARE) {

            UIHandler.sendEmptyMessage(SHARE_SUCCESS, this);
            Log.e("shareResult", "响应分享事件");
        }
        if (action == 1) {
            Log.e("shareResult", "响应分享文本事件");
            UIHandler.sendEmptyMessage(SHARE_SUCCESS,this);
            Log.e("shareResult", "..");
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Log.e("shareResult", "onError");
        // Only failures of a share action are forwarded; other actions are just logged.
        if (action == Platform.ACTION_SHARE) {
            UIHandler.sendEmptyMessage(SHARE_ERROR, this);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e("shareResult", "onCancel");
        // As in onError, cancels are forwarded only for share actions.
        if (action == Platform.ACTION_SHARE) {
            UIHandler.sendEmptyMessage(SHARE_CANCEL, this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.e("shareResult", "what = " + msg.what);
        // Only SHARE_SUCCESS triggers network work; cancel and error just show a toast.
        switch (msg.what) {
            case SHARE_SUCCESS:
                Log.e("shareResult", "arg1 = 分享成功");
                showToast("分享成功");
                // Fetches the member's info first. The share-success request is sent only when
                // isShareDiscount is "0"; any other value ends the chain with no further request.
                MemberInfoRequestParam param = new MemberInfoRequestParam();
                param.setMemberId(MyApplication.getLoginUser().getMemberId());
                MemberInfoRequestObject object = new MemberInfoRequestObject();
                object.setParam(param);
                httpTool.post(object, Apis.MEMBER_INFO,
                        new HttpTool.HttpCallBack<MemberInfoResponseObject>() {
                            @Override
                            public void onSuccess(MemberInfoResponseObject data) {
                                if(data.getData().getIsShareDiscount().equals("0")){
                                    ShareSucceedRequestParam param1 = new ShareSucceedRequestParam();
                                    param1.setRecordId(MyApplication.getLoginUser().getMemberId());
                                    ShareSucceedRequestObject object1 = new ShareSucceedRequestObject();
                                    object1.setParam(param1);
                                    httpTool.post(object1, Apis.SHARE_SUCCESS,
                                            new HttpTool.HttpCallBack<ResponseBaseObject>() {
                                                // Success needs no UI change; only an error is shown
                                                // to the user.
                                                @Override
                                                public void onSuccess(ResponseBaseObject data) {
                                                }

                                                @Override
                                                public void onError(String err, String errorCode) {
                                                    showToast(err);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onError(String err, String errorCode) {
                                showToast(err);
                            }
                        });
                break;
            case SHARE_CANCEL:
                Log.e("shareResult", "arg1 = 取消分享");
                showToast("取消分享");
                break;
            case SHARE_ERROR:
                Log.e("shareResult", "arg1 = 分享错误");
                showToast("分享错误");
                break;
            default:
                break;
        }
        // Returning false reports the message as not fully handled here.
        return false;
    }

    /**
     * 保存分享图片到本地
     */
    public void saveMyBitmap() {
        try {
            // Decodes the app logo and writes it to share.png in the temp dir on every call,
            // overwriting any earlier file. The quality value 60 has no effect, because PNG output
            // is lossless.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo);
            sharePath = StringUtils.getTempDir(this).getAbsolutePath()+"/share.png";
            FileOutputStream fOut = new FileOutputStream(sharePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back needs no login: it finishes directly, without the check in onViewClicked(View).
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
