/*
 * Runs a login screen with two forms: one takes a phone number and password, the other a phone
 * number and an SMS code, and onViewClicked switches between them. onViewClick validates the
 * chosen form and sends a request through httpTool. On success it stores the returned user, posts
 * a UserInfoEvent, opens MainActivity and finishes. Requesting a code starts a countdown in which
 * mRunnable repaints quickGetCode every second and messages mHandler, which either decrements
 * timeCount or calls reset to re-enable the button. timeCount is shared by the runnable, the
 * handler and the code request's error callback.
 */
package com.renravan.renravan.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.member.LoginRequestObject;
import com.evlavik.model.request.member.LoginRequestParam;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.LoginResponseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.model.UserInfoEvent;
import com.renravan.renravan.ui.activity.MainActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.http.SaveUserTool;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_password)
    TextView loginPassword;
    @Bind(R.id.image_password)
    ImageView imagePassword;
    @Bind(R.id.login_quick)
    TextView loginQuick;
    @Bind(R.id.image_quick)
    ImageView imageQuick;
    @Bind(R.id.layout_first)
    LinearLayout layoutFirst;
    @Bind(R.id.layout_second)
    LinearLayout layoutSecond;
    @Bind(R.id.password_phone)
    EditText passwordPhone;
    @Bind(R.id.password_pass)
    EditText passwordPass;
    @Bind(R.id.quick_phone)
    EditText quickPhone;
    @Bind(R.id.quick_code)
    EditText quickCode;
    @Bind(R.id.quick_get_code)
    TextView quickGetCode;

    /**
     * Message codes for mHandler: COUNTDOWN makes it decrement timeCount and RESET makes it
     * restore the code button, so the two only need to differ from each other.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;
    /**
     * Seconds left in the countdown. mRunnable reads it, mHandler decrements it, and a value below
     * zero ends the countdown on the next tick.
     */
    private int timeCount;// 倒计时总时间
    private Runnable mRunnable;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBarTextColorBlack(false);

        // Built once and reused by every countdown. It reads quickGetCode only when run, which is
        // after a click, and by then the binder has filled the fields.
        mRunnable = new Runnable() {

            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                // The text is set before the check. Starting from 60, runs show 60s down to 0s one
                // second apart; the 62nd run sees -1 and briefly shows "-1s" before the RESET
                // message restores the label.
                quickGetCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    // The decrement happens in the handler, not here. Its message is queued
                    // immediately, ahead of the delayed repost, so each run sees a value one lower
                    // than the last.
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    quickGetCode.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches fields and click listeners through the generated binder; no click can reach
        // onViewClick before this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.forget_password, R.id.now_register, R.id.password_login, R.id.quick_get_code, R.id
            .quick_login})
    public void onViewClick(View v) {
        // 密码登录
        String PhonePass = StringUtils.getEditString(passwordPhone);
        String pass = StringUtils.getEditString(passwordPass);
        // 快速登录
        String PhoneQuick = StringUtils.getEditString(quickPhone);
        String code = StringUtils.getEditString(quickCode);

        // All four inputs are read on every click, whichever view was pressed; each branch uses
        // only its own pair.
        switch (v.getId()) {
            case R.id.forget_password:
                go(ForgetPasswordActivity.class);
                break;
            case R.id.now_register:
                go(RegisterActivity.class);
                break;
            case R.id.password_login:
                // Checks run in this order: empty phone, invalid phone, empty password. The first
                // failure shows a toast and returns before any request is sent.
                if (StringUtils.isEmpty(PhonePass)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isValidatedPhone(PhonePass)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(pass)) {
                    showToast("请输入密码");
                    return;
                }
                // Every showLoading here is matched by a hideLoading in both callbacks, so the
                // loader clears whether the request succeeds or fails.
                showLoading();
                LoginRequestParam param = new LoginRequestParam();
                param.setLoginName(PhonePass);
                param.setLoginPwd(pass);
                // Type "0" goes with a password, while the code login below sends type "1" with a
                // captcha instead.
                param.setType("0");
                LoginRequestObject object = new LoginRequestObject();
                object.setParam(param);
                httpTool.post(object, Apis.LOGIN, new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject data) {
                        hideLoading();
                        // The user is set in memory and persisted before MainActivity opens, and
                        // finish removes this screen so going back does not return to it.
                        MyApplication.setUser(data.getData());
                        SaveUserTool.saveObject(data.getData());
                        MyApplication.setUserPhone(PhonePass);
                        EventBus.getDefault().post(new UserInfoEvent(0));
                        go(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String error, String errCode) {
                        hideLoading();
                        showToast(error);
                    }
                });
                break;
            case R.id.quick_get_code:
                if (StringUtils.isEmpty(PhoneQuick)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isValidatedPhone(PhoneQuick)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // 开始倒计时,同时禁止点击
                startCountdown();
                // The countdown starts before the request is sent, so the button stays disabled
                // while the request is pending; a failure cuts the countdown short in onError.
                showLoading();
                SmsrecordAddRequestParam codeParam = new SmsrecordAddRequestParam();
                codeParam.setPhone(PhoneQuick);
                codeParam.setType("0");
                SmsrecordAddRequestObject codeObject = new SmsrecordAddRequestObject();
                codeObject.setParam(codeParam);
                httpTool.post(codeObject, Apis.GET_SYSM_CODE, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject data) {
                        hideLoading();
                        showToast("验证码已发出");
                    }

                    @Override
                    public void onError(String error, String errCode) {
                        // Setting timeCount to -1 below does not remove the posted runnable. Its
                        // next tick, within a second, sees the negative value and sends RESET.
                        hideLoading();
                        showToast(error);
                        // 获取验证码失败,直接停止倒计时
                        timeCount = -1;
                    }
                });
                break;
            case R.id.quick_login:
                // Same phone checks as the code request, then the code only has to be non-empty
                // here.
                if (StringUtils.isEmpty(PhoneQuick)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isValidatedPhone(PhoneQuick)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                showLoading();
                LoginRequestParam quickParam = new LoginRequestParam();
                quickParam.setLoginName(PhoneQuick);
                quickParam.setCaptcha(code);
                quickParam.setType("1");
                LoginRequestObject quickObject = new LoginRequestObject();
                quickObject.setParam(quickParam);
                httpTool.post(quickObject, Apis.LOGIN, new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject data) {
                        hideLoading();
                        // Same success handling as the password login, but the phone number
                        // recorded is the one from the code form.
                        MyApplication.setUser(data.getData());
                        SaveUserTool.saveObject(data.getData());
                        MyApplication.setUserPhone(PhoneQuick);
                        EventBus.getDefault().post(new UserInfoEvent(0));
                        go(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String error, String errCode) {
                        hideLoading();
                        showToast(error);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sets timeCount to 60, greys out and disables the code button, and posts mRunnable so the
     * first tick runs at once rather than after a second.
     */
    @SuppressLint("NewApi")
    private void startCountdown() {
        // 倒计时
        timeCount = 60;
        // 设置不可点击
        quickGetCode.setClickable(false);
        quickGetCode.setTextColor(getResources().getColor(R.color.color_999999));
        quickGetCode.setBackground(getResources().getDrawable(R.drawable.bg_code_time));
        quickGetCode.post(mRunnable);
    }

    /**
     * Reached only through a RESET message. It restores the colours, background and label that
     * startCountdown changed and makes the button clickable again. Setting timeCount to 0 does not
     * affect a later countdown, which starts again from 60.
     */
    @SuppressLint("NewApi")
    private void reset() {
        quickGetCode.setClickable(true);
        quickGetCode.setTextColor(getResources().getColor(R.color.colorMain));
        quickGetCode.setBackground(getResources().getDrawable(R.drawable.bg_width1_main_radius3));
        timeCount = 0;
        quickGetCode.setText("点击获取");
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending tick so the runnable stops reposting itself after the activity is
        // destroyed. The null checks cover a destroy before either the view or the runnable was
        // set.
        if (quickGetCode != null && mRunnable != null) {
            quickGetCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    @OnClick({R.id.layout_password, R.id.layout_quick, R.id.login_back})
    public void onViewClicked(View view) {
        // The chosen tab's label turns colorMain and its indicator shows. The other tab's label
        // turns grey and its indicator goes INVISIBLE, so it keeps its space. Only the chosen form
        // panel is shown; the other is GONE and takes no space.
        switch (view.getId()) {
            case R.id.layout_password:
                loginPassword.setTextColor(getResources().getColor(R.color.colorMain));
                imagePassword.setVisibility(View.VISIBLE);
                loginQuick.setTextColor(getResources().getColor(R.color.color_999999));
                imageQuick.setVisibility(View.INVISIBLE);
                layoutFirst.setVisibility(View.VISIBLE);
                layoutSecond.setVisibility(View.GONE);
                break;
            case R.id.layout_quick:
                loginPassword.setTextColor(getResources().getColor(R.color.color_999999));
                imagePassword.setVisibility(View.INVISIBLE);
                loginQuick.setTextColor(getResources().getColor(R.color.colorMain));
                imageQuick.setVisibility(View.VISIBLE);
                layoutFirst.setVisibility(View.GONE);
                layoutSecond.setVisibility(View.VISIBLE);
                break;
            case R.id.login_back:
                // The back button just closes this screen, leaving any pending countdown to
                // onDestroy.
                finish();
                break;
            default:
                break;
        }
    }
}
