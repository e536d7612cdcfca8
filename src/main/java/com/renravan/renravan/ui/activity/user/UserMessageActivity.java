/*
 * Shows and edits the logged-in member's profile, starting from the "userInfo" extra; taps open a
 * photo-source popup, the nickname editor or the password screen. A chosen photo runs through a
 * chain of steps. onActivityResult stores its path, and requestDataIndex fills the application
 * dictionary if it is empty. uploadHead then sends the file to the folder named by the
 * "MEMBER_IMG" entry, and updateUserInfo saves the returned path. Success posts a UserInfoEvent of
 * type 0, which refreshUser receives to reload the profile through requestMember. curPosition is
 * shared state telling each step whether to use takePath (camera, 0) or photoPath (gallery, 1).
 */
package com.renravan.renravan.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.appDicInfo.AppDicInfoParam;
import com.evlavik.model.request.appDicInfo.AppDicInfoRequestObject;
import com.evlavik.model.request.member.MemberInfoRequestObject;
import com.evlavik.model.request.member.MemberInfoRequestParam;
import com.evlavik.model.request.member.MemberInfoUpdateRequestObject;
import com.evlavik.model.request.member.MemberInfoUpdateRequestParam;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.MemberInfoResponseObject;
import com.evlavik.model.response.member.MemberInfoResponseParam;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.model.UserInfoEvent;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.image.GlideUtils;
import com.renravan.renravan.utils.image.PictureUtils;
import com.renravan.renravan.utils.oss.OSSFileBean;
import com.renravan.renravan.utils.oss.OSSFileResultBean;
import com.renravan.renravan.utils.oss.OSSUploadFile;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMessageActivity extends BaseActivity {
    @Bind(R.id.user_head)
    ImageView userHead;
    @Bind(R.id.user_nickname)
    TextView userNickname;
    private MemberInfoResponseParam userInfo;
    /**
     * Camera picture path: first the local file, then, after upload, the path returned by the
     * upload; used when curPosition is 0.
     */
    private String takePath = "";
    /**
     * Same as takePath, but for a picture picked from the gallery; used when curPosition is 1.
     */
    private String photoPath = "";
    /**
     * Set by the popup buttons to 0 for camera or 1 for gallery; it is 0 before any choice.
     */
    private int curPosition;
    /**
     * The name the nickname screen opens with: set from userInfo at start, then by requestMember.
     */
    private String nickName;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "userInfo" entry leaves userInfo null, and initViewsAndEvents then closes the
        // screen.
        userInfo = (MemberInfoResponseParam) extras.getSerializable("userInfo");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Delivered on the main thread, so requestMember can touch views directly. Only type 0, the
     * type updateUserInfo posts, triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(UserInfoEvent event) {
        if (event.getType() == 0) {
            requestMember();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without a profile there is nothing to show, so the activity closes instead of reading a
        // null userInfo.
        if (userInfo == null) {
            finish();
        } else {
            if (StringUtils.isEmpty(userInfo.getHeadImg())) {
                GlideUtils.circleImg(userHead, R.drawable.default_pic);
            } else {
                GlideUtils.circleImg(userHead, R.drawable.default_pic, userInfo.getHeadImg());
            }
            // nickName keeps the raw value, possibly empty, so the nickname editor gets the real
            // name and not the placeholder prompt shown below.
            nickName = userInfo.getName();
            if (StringUtils.isEmpty(userInfo.getName())) {
                userNickname.setText("请设置昵称");
            } else {
                userNickname.setText(userInfo.getName());
            }
        }
    }

    /**
     * Reloads the logged-in member's profile and redraws the head and nickname the same way
     * initViewsAndEvents does, also refreshing nickName. An error hides the loading view and
     * toasts the server message.
     */
    private void requestMember() {
        showLoading();
        MemberInfoRequestParam param = new MemberInfoRequestParam();
        param.setMemberId(MyApplication.getLoginUser().getMemberId());
        MemberInfoRequestObject requestObject = new MemberInfoRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, Apis.MEMBER_INFO, new HttpTool.HttpCallBack<MemberInfoResponseObject>() {
            @Override
            public void onSuccess(MemberInfoResponseObject result) {
                hideLoading();
                String headString = result.getData().getHeadImg();
                if (StringUtils.isEmpty(headString)) {
                    GlideUtils.circleImg(userHead, R.drawable.default_pic);
                } else {
                    GlideUtils.circleImg(userHead, R.drawable.default_pic, headString);
                }
                nickName = result.getData().getName();
                if (StringUtils.isEmpty(nickName)) {
                    userNickname.setText("请设置昵称");
                } else {
                    userNickname.setText(nickName);
                }
            }

            @Override
            public void onError(String msg, String code) {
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

    /**
     * The nickname row hands the current nickName to the editor under the "nickName" key, so a
     * name refreshed by requestMember is what the editor receives.
     */
    @OnClick({R.id.layout_head, R.id.layout_nickname, R.id.layout_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                showPopWindow();
                break;
            case R.id.layout_nickname:
                Bundle bundle = new Bundle();
                bundle.putString("nickName", nickName);
                go(UpdateNicknameActivity.class, bundle);
                break;
            case R.id.layout_password:
                go(ChangePasswordActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picker results are ignored, leaving curPosition and both paths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only PictureConfig.CHOOSE_REQUEST is handled, so the picture selector launched
                // through PictureUtils must use that same code.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selection is used; a null or empty list does nothing, and no
                    // loading view is shown.
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        String photoString;
                        // The compressed copy is preferred over the original whenever the selector
                        // produced one.
                        if (localMedia.isCompressed()) {
                            photoString = localMedia.getCompressPath();
                        } else {
                            photoString = localMedia.getPath();
                        }
                        Log.e("photoString", photoString + curPosition);
                        // Example: after "take photo" curPosition is 0, so the path goes into
                        // takePath and photoPath keeps its old value.
                        if (curPosition == 0) {
                            takePath = photoString;
                            Log.e("photoString", takePath + curPosition);
                        } else if (curPosition == 1) {
                            photoPath = photoString;
                            Log.e("photoString", photoPath + curPosition);
                        }
                        // This loading view is hidden later, by the upload callbacks or by
                        // requestDataIndex's error branch.
                        showLoading();
                        // The upload folder comes from the dictionary, so the dictionary is
                        // fetched first when it is empty; requestDataIndex then continues with
                        // uploadHead.
                        if (MyApplication.getDataIndex().size() > 0) {
                            uploadHead();
                        } else {
                            requestDataIndex();
                        }
                    }
                    break;
            }
        }
    }

    private void requestDataIndex() {
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(MyApplication.getDataParam());
        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, Apis.DATE_INDEX, new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject result) {
                // Cleared first so the map holds exactly this response's pairs; if a name repeats,
                // its last content wins. On error the chain stops with a toast and no upload
                // happens.
                MyApplication.getDataIndex().clear();
                for (AppConfigureResponseParam data : result.getDataList()) {
                    MyApplication.getDataIndex().put(data.getName(), data.getContent());
                }
                uploadHead();
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Runs the upload on a new thread. The file is taken from takePath or photoPath according to
     * curPosition, and the destination is the "MEMBER_IMG" dictionary entry.
     */
    private void uploadHead() {
        new Thread(() -> {
            OSSFileBean oss = new OSSFileBean();
            if (curPosition == 0) {
                oss.setFile(new File(takePath));
            } else if (curPosition == 1) {
                oss.setFile(new File(photoPath));
            }
            getOssInstence().upload(oss, MyApplication.getDataIndex().get("MEMBER_IMG"), new OSSUploadFile.OSSResultCallback() {
                @Override
                public void onSuccess(LinkedList<OSSFileResultBean> result) {
                    hideLoading();
                    if (curPosition == 0) {
                        // The local path is replaced by the first returned file path, which
                        // updateUserInfo then sends as the new head image.
                        takePath = result.get(0).getFilePath();
                    } else if (curPosition == 1) {
                        photoPath = result.get(0).getFilePath();
                    }
                    updateUserInfo();
                }

                @Override
                public void onFailure(String msg) {
                    hideLoading();
                    showToast(msg);
                }
            });
        }).start();
    }

    /**
     * Saves the uploaded path as the logged-in member's head image. On success it toasts and posts
     * UserInfoEvent(0), which refreshUser turns into a reload of this screen.
     */
    private void updateUserInfo() {
        showLoading();
        MemberInfoUpdateRequestParam param = new MemberInfoUpdateRequestParam();
        param.setType("0");
        if (curPosition == 0) {
            param.setHeadImg(takePath);
        } else if (curPosition == 1) {
            param.setHeadImg(photoPath);
        }
        param.setMemberId(MyApplication.getLoginUser().getMemberId());
        MemberInfoUpdateRequestObject requestObject = new MemberInfoUpdateRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, Apis.UPDATE_MEMBER_INFO, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject result) {
                hideLoading();
                showToast("修改成功");
                EventBus.getDefault().post(new UserInfoEvent(0));
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showPopWindow() {
        //设置contentView
        View view = getLayoutInflater().inflate(R.layout.pop_user_head, null);
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The final true makes the popup focusable; together with the background drawable set
        // below, a tap outside or back closes it.
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.popupPhoto);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        popWindow.setBackgroundDrawable(dw);
        // Every way of closing the popup, buttons or an outside tap, goes through this listener,
        // so the half-opacity dimming applied after showing is undone.
        popWindow.setOnDismissListener(() -> StringUtils.backgroundAlpha(UserMessageActivity.this, 1f));
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        StringUtils.backgroundAlpha(UserMessageActivity.this, 0.5f);
        view.findViewById(R.id.take_photo).setOnClickListener(view1 -> {
            PictureUtils.openCamera(UserMessageActivity.this);
            // Recorded so the later result knows which path field to fill: camera sets 0 here,
            // gallery sets 1 below.
            curPosition = 0;
            popWindow.dismiss();
        });
        view.findViewById(R.id.phone_photo).setOnClickListener(view1 -> {
            PictureUtils.chooseSinglePic(UserMessageActivity.this);
            curPosition = 1;
            popWindow.dismiss();
        });
        // Cancel only closes the popup; curPosition keeps its previous value.
        view.findViewById(R.id.cancel_pop).setOnClickListener(view1 -> popWindow.dismiss());
    }
}
