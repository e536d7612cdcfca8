/*
 * Shows a merchant profile passed in as the "shopperInfo" extra. Its image, name, account and
 * today and total browse counts are filled once when the screen starts. The back button closes the
 * screen, and the three rows open the knowledge, write-off and sign-message screens.
 */
package com.renravan.renravan.ui.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.response.merchant.MerchantCenterResponseParam;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.image.GlideUtils;

public class UserShopperActivity extends BaseActivity {
    @Bind(R.id.shopper_image)
    ImageView shopperImage;
    @Bind(R.id.shopper_name)
    TextView shopperName;
    @Bind(R.id.shopper_phone)
    TextView shopperPhone;
    @Bind(R.id.see_today)
    TextView seeToday;
    @Bind(R.id.see_history)
    TextView seeHistory;
    private MerchantCenterResponseParam info;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Read here and used by initShopper and the sign-message row.
        info = (MerchantCenterResponseParam) extras.getSerializable("shopperInfo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_shopper;
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBarTextColorBlack(false);
        initShopper();
    }

    @SuppressLint("SetTextI18n")
    private void initShopper() {
        // An empty image URL shows only the default drawable; otherwise the URL is passed to
        // GlideUtils together with that drawable.
        if (StringUtils.isEmpty(info.getImgurl())) {
            GlideUtils.circleImg(shopperImage, R.drawable.default_pic);
        } else {
            GlideUtils.circleImg(shopperImage, R.drawable.default_pic, info.getImgurl());
        }
        shopperName.setText(info.getName());
        shopperPhone.setText("账号:" + info.getUsername());
        // The counts are turned into strings by concatenation, so setText displays the number
        // instead of treating an int as a string resource id.
        seeToday.setText("" + info.getTodayBrowse());
        seeHistory.setText("" + info.getTotalBrowse());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.actionbar_back, R.id.shopper_know, R.id.write_off, R.id.sign_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.shopper_know:
                go(ShopperKnowActivity.class);
                break;
            case R.id.write_off:
                go(WriteOffActivity.class);
                break;
            case R.id.sign_message:
                Bundle bundle = new Bundle();
                // The merchant's record id is passed to the sign-message screen under the
                // "shopperId" key.
                bundle.putString("shopperId", info.getRecordId());
                go(SignMessageActivity.class, bundle);
                break;
        }
    }
}
