/*
 * Resets the logged-in user's password using an SMS code. The masked phone number is shown. The
 * get-code button starts a 60-second countdown and requests a code, and the confirm button checks
 * the code and both password fields before posting the reset and closing on success. The countdown
 * is a runnable posted on the get-code view each second; it reports to a Handler that either
 * decrements timeCount or restores the button, and timeCount is the state both sides share.
 */
package com.renravan.renravan.ui.activity.user;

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
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

/**
 * describe：忘記密碼
 */

public class ChangePasswordActivity extends BaseActivity {


    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.password_again)
    EditText passwordAgain;

    /**
     * Seconds left on the code button: 60 when a countdown starts, -1 to force the next tick to
     * reset, and 0 after a reset.
     */
    private int timeCount;//倒计时计数

    private Runnable mRunnable;//倒计时任务
    private final int COUNTDOWN = 0x100;//倒计时
    private final int RESET = 0x110;//倒计时结束重置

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
        return R.layout.activity_change_password;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {

        String phone = MyApplication.getUserPhone();
        // Keeps the first three characters and everything from index 7 on, e.g. 12345678901
        // becomes 123****8901; the phone must have at least seven characters or substring throws.
        userPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));

        //倒计时任务，每秒执行一次
        mRunnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            public void run() {
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);// 当计时结束时发送此消息
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN); // 每计时一次发送此消息使计数减一
                    getCode.postDelayed(this, 1000);// 每隔一秒运行一次自身
                }
            }

        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_code, R.id.sure_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Starting the countdown first makes the button unclickable, so repeated taps send
                // no further request until the countdown resets.
                startCountdown();
                showLoading();
                SmsrecordAddRequestParam param = new SmsrecordAddRequestParam();
                param.setPhone(MyApplication.getUserPhone());
                param.setType("1");
                SmsrecordAddRequestObject requestObject = new SmsrecordAddRequestObject();
                requestObject.setParam(param);
                httpTool.post(requestObject, Apis.GET_SYSM_CODE, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject data) {
                        hideLoading();
                        showToast("验证码已发出");
                    }

                    @Override
                    public void onError(String desc, String code) {
                        hideLoading();
                        showToast(desc);
                        // Setting -1 makes the next tick send RESET, so the button becomes usable
                        // again within about a second after a failed send.
                        timeCount = -1;
                    }
                });

                break;
            case R.id.sure_change:
                String code = StringUtils.getEditString(editCode);
                String password = StringUtils.getEditString(editPassword);
                String password_again = StringUtils.getEditString(passwordAgain);
                // The checks run in order and only the first failure is shown; the phone number
                // comes from MyApplication, not from the masked text view.
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else if (StringUtils.isEmpty(password_again)) {
                    showToast("请确认密码");
                } else if (!password.equals(password_again)) {
                    showToast("两次输入密码不一致,请重新输入");
                } else {
                    showLoading();
                    ForgetPwdRequestParam requestParam = new ForgetPwdRequestParam();
                    requestParam.setPhone(MyApplication.getUserPhone());
                    requestParam.setCaptcha(code);
                    requestParam.setUserPwd(password);
                    ForgetPwdRequestObject requestObject1 = new ForgetPwdRequestObject();
                    requestObject1.setParam(requestParam);
                    httpTool.post(requestObject1, Apis.FORGET_PASSWORD, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                        @Override
                        public void onSuccess(ResponseBaseObject data) {
                            hideLoading();
                            showToast("密码已重置");
                            // Closes the screen only after the server confirms; on error the user
                            // stays on it to correct the input.
                            finish();
                        }

                        @Override
                        public void onError(String desc, String errorCode) {
                            hideLoading();
                            showToast(desc);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 開始倒計時
     */
    @SuppressLint("NewApi")
    private void startCountdown() {
        timeCount = 60;
        // The runnable is posted without delay, so 60s appears at once, and the button stays
        // disabled until reset.
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.color_999999));
        getCode.setBackground(getResources().getDrawable(R.drawable.bg_code_time));
        getCode.post(mRunnable);
    }

    /**
     * 重置狀態
     */
    @SuppressLint("NewApi")
    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.setBackground(getResources().getDrawable(R.drawable.bg_width1_main_radius3));
        // Zero here means idle; the next startCountdown sets the count to 60 again.
        timeCount = 0;
        getCode.setText("点击获取");
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops ticks from updating the view and sending messages
        // after the activity is destroyed; handler messages already queued are not removed.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }

        super.onDestroy();
    }
}
