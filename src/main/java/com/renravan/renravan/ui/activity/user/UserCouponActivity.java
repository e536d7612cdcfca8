/*
 * Shows coupons on two pages, unused first and used second, switched through a fixed tab bar.
 * addFragment fills the pager first. Then one tab is added for each title, and a selection
 * listener moves the pager to the chosen page. The order of tabTitles must match the order of
 * fragments, because the tab position is used as the page index.
 */
package com.renravan.renravan.ui.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.ui.adapter.BaseFragmentPagerAdapter;
import com.renravan.renravan.ui.fragment.coupon.CouponNotUseFragment;
import com.renravan.renravan.ui.fragment.coupon.CouponUseFragment;
import com.renravan.renravan.utils.view.DisabledScrollViewPager;

import java.util.ArrayList;

public class UserCouponActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_page)
    DisabledScrollViewPager viewPage;

    /**
     * Index 0 pairs with CouponNotUseFragment and index 1 with CouponUseFragment in addFragment.
     */
    private String[] tabTitles = new String[]{"未使用", "已使用"};
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_coupon;
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBarTextColorBlack(true);
        addFragment();
        // 固定模式的标签栏
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 goes to page 0 and any other position goes to page 1, so a third
                    // tab would still open the used-coupon page.
                    if (tab.getPosition() == 0) {
                        viewPage.setCurrentItem(0);
                    } else {
                        viewPage.setCurrentItem(1);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }


    private void addFragment() {
        fragments.add(new CouponNotUseFragment());
        fragments.add(new CouponUseFragment());

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs
        // recreates neither.
        viewPage.setOffscreenPageLimit(2);
        viewPage.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
