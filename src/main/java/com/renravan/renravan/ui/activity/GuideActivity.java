/*
 * Shows a swipeable guide of three full-screen images and reveals a start button only while the
 * pager rests on the last image. Tapping it saves a false isFirstRun flag in the save_isfirstrun
 * preferences, which is the flag SplashActivity reads, then opens MainActivity and closes the
 * guide. The image views are built once into viewList and handed to GuidePageAdapter, and the
 * activity listens to its own pager's scrolls.
 */
package com.renravan.renravan.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.ui.adapter.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.ag_viewpager)
    ViewPager agViewpager;
    @Bind(R.id.guide_start)
    Button guideStart;

    private List<View> viewList = new ArrayList<>();
    private int[] imageIdArray;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViewsAndEvents() {
        initViewPager();
    }

    private void initViewPager() {
        // The order of this array fixes the page order, and its last index decides when the start
        // button appears.
        imageIdArray = new int[]{R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3};
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int anImageIdArray : imageIdArray) {
            //创建ImageView
            ImageView imageView = new ImageView(GuideActivity.this);
            //设置布局
            imageView.setLayoutParams(layoutParams);
            //设置背景
            imageView.setBackgroundResource(anImageIdArray);
            //放入集合
            viewList.add(imageView);
        }

        //在每个引导页显示一张图片
        agViewpager.setAdapter(new GuidePageAdapter(viewList));
        // Registering this activity here is what makes onPageScrolled drive the button's
        // visibility.
        agViewpager.setOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.guide_start)
    public void onViewClicked() {
        SharedPreferences preferences = getSharedPreferences("save_isfirstrun", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstRun", false);
        // commit writes synchronously, so the flag is stored before MainActivity starts.
        editor.commit();
        go(MainActivity.class);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge of the scroll. With three images the button shows
        // only for index 2 and hides again as soon as a drag back toward index 1 begins.
        if (position == imageIdArray.length - 1) {
            guideStart.setVisibility(View.VISIBLE);
        } else {
            guideStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
