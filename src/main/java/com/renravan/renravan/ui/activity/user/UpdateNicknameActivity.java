/*
 * Lets the logged-in member change their nickname. The current name arrives as the "nickName"
 * extra and prefills the input, and the title bar's right-hand "完成" view submits it. A non-empty
 * name is posted to UPDATE_MEMBER_INFO with the member's id. On success the screen posts a
 * UserInfoEvent(0) on the default EventBus for subscribers and closes.
 */
package com.renravan.renravan.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.member.MemberInfoUpdateRequestObject;
import com.evlavik.model.request.member.MemberInfoUpdateRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.model.UserInfoEvent;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.view.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;

public class UpdateNicknameActivity extends BaseActivity {
    @Bind(R.id.new_nick)
    EditTextWithDel newNick;
    @Bind(R.id.title_right)
    TextView titleRight;
    private String nickName;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Null when the extra is absent, which leaves the input empty.
        nickName = extras.getString("nickName");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void initViewsAndEvents() {
        // The right-hand title view acts as the submit control, so it is made visible and labeled
        // here.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("完成");
        newNick.setText(nickName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_right)
    public void onViewClicked() {
        String name = StringUtils.getEditString(newNick);
        // An empty name shows a toast and sends nothing.
        if (StringUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        showLoading();
        MemberInfoUpdateRequestParam param = new MemberInfoUpdateRequestParam();
        param.setType("1");
        param.setName(name);
        // The update targets the currently logged-in member.
        param.setMemberId(MyApplication.getLoginUser().getMemberId());
        MemberInfoUpdateRequestObject object = new MemberInfoUpdateRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.UPDATE_MEMBER_INFO, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject object) {
                hideLoading();
                showToast("修改成功");
                // The event is posted before finish so that subscribers receive it; on error the
                // screen stays open showing the server message.
                EventBus.getDefault().post(new UserInfoEvent(0));
                finish();
            }

            @Override
            public void onError(String showMsg, String errorCode) {
                hideLoading();
                showToast(showMsg);
            }
        });
    }
}
