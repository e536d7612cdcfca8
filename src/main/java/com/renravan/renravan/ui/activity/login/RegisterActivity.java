/*
 * Drives phone-number sign-up: the user requests an SMS code, fills in a password twice, and
 * submits. Registration is followed by an automatic login before moving to the main screen. A
 * 60-second countdown on the get-code button uses three things together: the timeCount field, a
 * Runnable reposted every second on the button, and a Handler that decrements or resets. All
 * server calls go through the inherited httpTool with callbacks. showLoading is paired with
 * hideLoading in each callback, except during registration, where the login step hides it. The
 * agreement link first refreshes the shared dictionary cache in MyApplication, then opens the
 * protocol text in WebActivity.
 */
package com.renravan.renravan.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.appDicInfo.AppDicInfoParam;
import com.evlavik.model.request.appDicInfo.AppDicInfoRequestObject;
import com.evlavik.model.request.member.LoginRequestObject;
import com.evlavik.model.request.member.LoginRequestParam;
import com.evlavik.model.request.member.MemberRegisterRequestObject;
import com.evlavik.model.request.member.MemberRegisterRequestParam;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestParam;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.LoginResponseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.model.UserInfoEvent;
import com.renravan.renravan.ui.activity.MainActivity;
import com.renravan.renravan.ui.activity.WebActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.http.SaveUserTool;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_phone)
    EditText registerPhone;
    @Bind(R.id.register_code)
    EditText registerCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.register_password)
    EditText registerPassword;
    @Bind(R.id.password_again)
    EditText passwordAgain;
    @Bind(R.id.go_login)
    TextView goLogin;
    @Bind(R.id.see_agreement)
    TextView seeAgreement;
    /**
     * Set up in initViewsAndEvents and posted by startCountdown; it must exist before the get-code
     * button can be tapped.
     */
    private Runnable mRunnable;
    /**
     * Seconds left on the get-code countdown. Only the Handler decrements it, startCountdown sets
     * it to 60, reset sets it to 0, and a failed SMS request forces it to -1.
     */
    private int timeCount;
    private final int COUNTDOWN = 0X100;
    private final int RESET = 0X110;

    /**
     * Created on the thread that builds the activity, so its messages run on the main looper. That
     * is the same thread the button's posted Runnable runs on, so timeCount changes and UI updates
     * do not race.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what){
                case COUNTDOWN:
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBarTextColorBlack(false);
        // Html.fromHtml lets part of each label be drawn in a different color within a single
        // TextView.
        goLogin.setText(Html.fromHtml("已有帐号，立即<font color='#414DF6'>登录</font>"));
        seeAgreement.setText(Html.fromHtml("注册即代表同意<font color='#414DF6'>《艺术堂注册服务协议》</font>"));
        // One tick shows the current count, then either asks the Handler to reset or to decrement
        // and reposts itself one second later. Starting from 60, it shows 60, 59 and so on down to
        // 0. Since the decrement message is sent before the repost, the count is already one lower
        // when the next tick reads it, and the first tick after the count drops below 0 triggers
        // the reset.
        mRunnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                getCode.setText(String.format("%ds",timeCount));
                if (timeCount < 0){
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this,1000);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate means the layout set up by BaseActivity is in place when
        // views are looked up.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.register_back, R.id.get_code, R.id.now_register, R.id.go_login, R.id.see_agreement})
    public void onViewClicked(View view) {
        // All four inputs are read on every click, including the back and login links that never
        // use them.
        final String phone = StringUtils.getEditString(registerPhone);
        String code = StringUtils.getEditString(registerCode);
        final String password = StringUtils.getEditString(registerPassword);
        String passwordAgains = StringUtils.getEditString(passwordAgain);
        switch (view.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.get_code:
                if (StringUtils.isEmpty(phone)){
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, which locks the button against
                // repeat taps while the SMS call is pending.
                startCountdown();

                showLoading();
                SmsrecordAddRequestParam smsrecordAddRequestParam = new SmsrecordAddRequestParam();
                smsrecordAddRequestParam.setPhone(phone);
                smsrecordAddRequestParam.setType("0");
                SmsrecordAddRequestObject  smsrecordAddRequestObject = new SmsrecordAddRequestObject();
                smsrecordAddRequestObject.setParam(smsrecordAddRequestParam);
                httpTool.post(smsrecordAddRequestObject,Apis.GET_SYSM_CODE, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject responseObject) {
                        hideLoading();
                        showToast("验证码已发出");

                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        hideLoading();
                        showToast(errorMsg);
                        // Setting the count below zero makes the next Runnable tick send RESET, so
                        // the button becomes usable again within about a second instead of waiting
                        // out the full countdown.
                        timeCount = -1;
                    }
                });

                break;
            case R.id.go_login:
                // Opens the login screen and closes this one, so back does not return to
                // registration.
                go(LoginActivity.class);
                finish();
                break;
            case R.id.now_register:
                if (StringUtils.isEmpty(phone)){
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(passwordAgains)) {
                    showToast("请确认密码");
                    return;
                }
                // Only reached once both password fields are non-empty, so the comparison never
                // sees an empty value.
                if (!password.equals(passwordAgains)) {
                    showToast("两次输入不一致,请重新输入");
                    return;
                }
                showLoading();
                MemberRegisterRequestParam memberRegisterRequestParam = new MemberRegisterRequestParam();
                memberRegisterRequestParam.setPhone(phone);
                memberRegisterRequestParam.setCaptcha(code);
                memberRegisterRequestParam.setUserPwd(password);

                MemberRegisterRequestObject memberRegisterRequestObject = new MemberRegisterRequestObject();
                memberRegisterRequestObject.setParam(memberRegisterRequestParam);
                httpTool.post(memberRegisterRequestObject, Apis.MEMBER_REGISTER, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject responseObject) {
                        // hideLoading is not called here: the loading indicator stays up through
                        // the automatic login and is hidden in its callbacks.
                        showToast("注册成功");

                        loginApp(phone,password);
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });

                break;
            case R.id.see_agreement:
                // The agreement text is fetched fresh on each tap rather than reused from the
                // cache.
                requestDataIndex();
                break;
        }
    }

    //服务协议
    private void requestDataIndex() {
        showLoading();
        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setRequestType(MyApplication.getDataParam());
        AppDicInfoRequestObject appDicInfoRequestObject = new AppDicInfoRequestObject();
        appDicInfoRequestObject.setParam(appDicInfoParam);
        httpTool.post(appDicInfoRequestObject, Apis.DATE_INDEX, new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject responseObject) {
                hideLoading();
                // The shared dictionary is emptied and rebuilt from the response, so entries the
                // server no longer returns disappear. With duplicate names, the last item in the
                // list wins.
                MyApplication.getDataIndex().clear();
                for (AppConfigureResponseParam item:responseObject.getDataList()){
                    MyApplication.getDataIndex().put(item.getName(),item.getContent());
                }
                Bundle bundle = new Bundle();
                bundle.putString("title","艺术堂用户协议");
                bundle.putInt("showType",0);
                // If the response has no SERVICE_FIRE entry, WebActivity receives null as its
                // content.
                bundle.putString("content",MyApplication.getDataIndex().get("SERVICE_FIRE"));
                go(WebActivity.class,bundle);

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);

            }
        });
    }

    //登录
    private void loginApp(final String phone , final String password){
        LoginRequestParam loginRequestParam = new LoginRequestParam();
        loginRequestParam.setLoginName(phone);
        loginRequestParam.setLoginPwd(password);
        loginRequestParam.setType("0");
        LoginRequestObject loginRequestObject = new LoginRequestObject();
        loginRequestObject.setParam(loginRequestParam);
        httpTool.post(loginRequestObject, Apis.LOGIN, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject responseObject) {
                hideLoading();
                // User data is stored in memory and persisted through SaveUserTool. The
                // UserInfoEvent then tells EventBus subscribers the user changed, before
                // MainActivity is opened and this screen finishes.
                MyApplication.setUser(responseObject.getData());
                SaveUserTool.saveObject(responseObject.getData());
                MyApplication.setUserPhone(phone);
                EventBus.getDefault().post(new UserInfoEvent(0));//用户信息改变
                go(MainActivity.class);
                finish();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }


    @SuppressLint("NewApi")
    private void startCountdown() {
        // Disabling clicks and swapping to the grey style happens before the first tick is posted,
        // so the button never looks tappable while counting.
        timeCount = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.color_999999));
        getCode.setBackground(getResources().getDrawable(R.drawable.bg_code_time));
        getCode.post(mRunnable);
    }

    @SuppressLint("NewApi")
    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.setBackground(getResources().getDrawable(R.drawable.bg_width1_main_radius3));
        // Zeroing the count is followed by replacing the seconds text with the idle label.
        timeCount = 0;
        getCode.setText("点击获取");
    }


    @Override
    protected void onDestroy() {
        // Removing the callbacks stops the self-reposting Runnable from touching the button after
        // the activity is destroyed. The null checks cover destruction before the Runnable was
        // ever set up.
        if (getCode!=null && mRunnable!=null){
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
