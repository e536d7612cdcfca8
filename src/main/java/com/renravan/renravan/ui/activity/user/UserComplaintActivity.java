/*
 * Collects a complaint about a merchant and posts it for the logged-in member. The radio group
 * keeps chooseReason in step with the chosen option. The submit handler checks the merchant name,
 * and for "其他" the typed reason, before sending. A successful post shows a toast and closes the
 * screen; an error keeps it open and shows the message.
 */
package com.renravan.renravan.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.complain.ComplainAddRequestObject;
import com.evlavik.model.request.complain.ComplainAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.view.MyRadioGroup;

public class UserComplaintActivity extends BaseActivity {
    @Bind(R.id.radio_group)
    MyRadioGroup radioGroup;
    @Bind(R.id.complaint_name)
    EditText complaintName;
    @Bind(R.id.edit_reason)
    EditText editReason;

    /**
     * Starts as the first option's text, so a submit made before any change in the group sends
     * this reason.
     */
    private String chooseReason = "不能使用优惠券";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_complaint;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only "其他" shows the free-text box, and only "其他" sends its text. An unknown id leaves
        // chooseReason as it was.
        radioGroup.setOnCheckedChangeListener((view, checkID) -> {
            switch (checkID) {
                case R.id.rb_not_yhq:
                    editReason.setVisibility(View.GONE);
                    chooseReason = "不能使用优惠券";
                    break;
                case R.id.rb_not_enjoin:
                    editReason.setVisibility(View.GONE);
                    chooseReason = "不能享受折扣";
                    break;
                case R.id.rb_not_false:
                    editReason.setVisibility(View.GONE);
                    chooseReason = "虚假宣传";
                    break;
                case R.id.rb_not_other:
                    editReason.setVisibility(View.VISIBLE);
                    chooseReason = "其他";
                    break;
            }
        });
    }

    @OnClick(R.id.sure_complaint)
    public void onViewClicked() {
        // Both fields are read up front even when the free-text box is hidden; its text is used
        // only for "其他".
        String name = StringUtils.getEditString(complaintName);
        String reason = StringUtils.getEditString(editReason);
        // The name is checked first, so a missing name is reported even when the reason is also
        // blank.
        if (StringUtils.isEmpty(name)) {
            showToast("请输入要投诉的商户名称");
            return;
        }
        // Text left in the hidden box after switching away from "其他" is ignored, because this
        // check and the content below test only chooseReason.
        if (chooseReason.equals("其他") && StringUtils.isEmpty(reason)) {
            showToast("请输入投诉内容");
            return;
        }
        showLoading();
        ComplainAddRequestParam param = new ComplainAddRequestParam();
        param.setName(name);
        param.setRecordId(MyApplication.getLoginUser().getMemberId());
        // For "其他" the typed text is appended directly, so reason "服务差" gives content "其他服务差"; any
        // other option sends its preset text alone.
        param.setContent(chooseReason.equals("其他") ? chooseReason + reason : chooseReason);
        ComplainAddRequestObject object = new ComplainAddRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.COMPLAINT_ADD, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject object) {
                hideLoading();
                showToast("投诉成功");
                finish();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
