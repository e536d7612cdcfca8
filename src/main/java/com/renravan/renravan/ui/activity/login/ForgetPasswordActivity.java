/*
 * Lets a user reset a forgotten password. The phone number is checked locally and an SMS code is
 * requested; a second request then sends the phone, code and new password, and the screen closes
 * on success. The get-code button runs a 60-second countdown driven by mRunnable, which repaints
 * the button text once a second and posts messages to mHandler. The handler either decrements
 * timeCount or calls reset to restore the button. timeCount is the state shared by the runnable,
 * the handler and the SMS error callback.
 */
package com.renravan.renravan.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.member.ForgetPwdRequestObject;
import com.evlavik.model.request.member.ForgetPwdRequestParam;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.forget_phone)
    EditText forgetPhone;
    @Bind(R.id.forget_code)
    EditText forgetCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.forget_password)
    EditText forgetPassword;
    @Bind(R.id.password_again)
    EditText passwordAgain;

    /**
     * Seconds left on the countdown; a negative value makes the next tick restore the button.
     */
    private int timeCount;

    private Runnable mRunnable;

    /**
     * 验证码倒计时
     */
    private final int COUNTDOWN = 0x100;
    /**
     * 重置验证按钮
     */
    private final int RESET = 0x110;

    /**
     * Runs on the main thread alongside mRunnable, so each COUNTDOWN decrement is handled before
     * the next tick, posted 1000 ms later, reads timeCount.
     */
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
            }
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBarTextColorBlack(false);
        //获取验证码倒计时Runnable
        mRunnable = new Runnable() {

            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_code, R.id.reset_password, R.id.forget_back})
    public void onViewClicked(View view) {

        // All four inputs are read before the switch, even when the back button was tapped.
        String phone = StringUtils.getEditString(forgetPhone);
        String code = StringUtils.getEditString(forgetCode);
        String password = StringUtils.getEditString(forgetPassword);
        String passwordAgain2 = StringUtils.getEditString(passwordAgain);

        switch (view.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.get_code:
                //获取验证码，进行倒计时
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, so the button is already locked
                // while the send is in flight.
                startCountdown();

                showLoading();
                SmsrecordAddRequestParam param = new SmsrecordAddRequestParam();
                param.setPhone(phone);
                param.setType("1");
                SmsrecordAddRequestObject smsrecordAddRequestObject = new SmsrecordAddRequestObject();
                smsrecordAddRequestObject.setParam(param);

                httpTool.post(smsrecordAddRequestObject, Apis.GET_SYSM_CODE, new HttpTool.HttpCallBack<ResponseBaseObject>() {

                    @Override
                    public void onSuccess(ResponseBaseObject data) {
                        hideLoading();
                        showToast("验证码已发出");
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        showToast(msg);
                        // Forcing -1 makes the next countdown tick post RESET, so the button is
                        // re-enabled within about a second instead of after the full 60 seconds.
                        timeCount = -1;
                    }
                });
                break;
            case R.id.reset_password:
                // 重置密码
                if (StringUtils.isEmpty(phone)) {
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
                if (StringUtils.isEmpty(passwordAgain2)) {
                    showToast("请确认密码");
                    return;
                }
                // Only the first password is sent; the second entry is used only to match it here.
                if (!password.equals(passwordAgain2)) {
                    showToast("两次输入密码不一致,请重新输入");
                    return;
                }

                showLoading();
                ForgetPwdRequestParam forgetPwdRequestParam = new ForgetPwdRequestParam();
                forgetPwdRequestParam.setPhone(phone);
                forgetPwdRequestParam.setCaptcha(code);
                forgetPwdRequestParam.setUserPwd(password);
                ForgetPwdRequestObject forgetPwdRequestObject = new ForgetPwdRequestObject();
                forgetPwdRequestObject.setParam(forgetPwdRequestParam);

                httpTool.post(forgetPwdRequestObject, Apis.FORGET_PASSWORD, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject data) {
                        hideLoading();
                        showToast("密码已重置,请重新登录");
                        // finish is reached only on success; on error the user stays on the screen
                        // to correct the input.
                        finish();
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        showToast(msg);
                    }
                });

                break;
        }
    }

    @SuppressLint("NewApi")
    private void startCountdown() {
        // The button is made unclickable and greyed before the first tick is posted, so a second
        // tap cannot start another runnable chain while the count runs. The tick is posted without
        // delay, so it shows 60s at once.
        timeCount = 60;
        //设置按钮不可点击
        getCode.setClickable(false);
        //获取验证码字体颜色
        getCode.setTextColor(getResources().getColor(R.color.color_999999));
        getCode.setBackground(getResources().getDrawable(R.drawable.bg_code_time));
        getCode.post(mRunnable);
    }

    @SuppressLint("NewApi")
    private void reset() {
        //设置按钮可点击
        getCode.setClickable(true);
        //获取验证码字体颜色
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.setBackground(getResources().getDrawable(R.drawable.bg_width1_main_radius3));
        // Zeroing the count and replacing the text leaves the button ready for the next
        // startCountdown.
        timeCount = 0;
        getCode.setText("点击获取");
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops the reposting chain so it does not tick after the
        // activity is destroyed. Both null checks cover the case where binding or
        // initViewsAndEvents never set them.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
