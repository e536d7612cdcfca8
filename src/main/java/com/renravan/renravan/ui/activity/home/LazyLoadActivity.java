/*
 * Shows a row of category tabs over a swipeable pager, with one page fragment per category. Once
 * the location callback reports a city, it stores the coordinates and area code in fields and then
 * fetches the category list for the titleId from the launching bundle. On success it puts a fixed
 * leading tab in front of the server's categories. It then builds one PageFragment per title from
 * the location, that title's id and the titleId, and wires the pager, its adapter and the tab
 * strip together. The location callback fills the shared location fields before it calls
 * requestTitle, so every page gets them.
 */
package com.renravan.renravan.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestObject;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestParam;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseObject;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.ui.fragment.navigation.PageFragment;
import com.renravan.renravan.utils.BaiduLocationTool;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;

import java.util.ArrayList;
import java.util.List;

public class LazyLoadActivity extends BaseActivity {

    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Categories in tab order; index i here matches mTitles[i], fragment i and tab i.
     */
    private List<CourseClassifyResponseParam> titleList = new ArrayList<>();
    private String[] mTitles = new String[]{};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the launching bundle, sent as the record id of the category request and handed
     * unchanged to every page.
     */
    private String titleId;
    private String cityCode;
    private double latitude;
    private double longitude;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getString returns null when the key is absent, so titleId is null if the caller
        // did not supply it.
        titleId = extras.getString("titleId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_lazy_load;
    }

    @Override
    protected void initViewsAndEvents() {
        BaiduLocationTool.newInstance(this).startLocation((BDLocation location) -> {
            // A location with an empty city counts as a failure: no request is sent and only a
            // toast is shown, so the tabs stay empty.
            if (!StringUtils.isEmpty(location.getCity())) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                cityCode = location.getAdCode();
                requestTitle();
            } else {
                showToast("获取位置失败,请返回重试");
            }
        });
    }

    private void requestTitle() {
        showLoading();
        CourseClassifyRequestParam param = new CourseClassifyRequestParam();
        param.setRecordId(titleId);
        param.setType("1");
        CourseClassifyRequestObject object = new CourseClassifyRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.HOME_TITLE,
                new HttpTool.HttpCallBack<CourseClassifyResponseObject>() {

                    @Override
                    public void onSuccess(CourseClassifyResponseObject result) {
                        hideLoading();
                        // The leading tab has an empty record id, so its page receives "" as its
                        // category id; it is added even when the server returns no data, so a
                        // successful reply always yields at least one tab.
                        CourseClassifyResponseParam param = new CourseClassifyResponseParam();
                        param.setName("默认");
                        param.setRecordId("");
                        titleList.add(param);
                        if (result.getData() != null && result.getData().size() > 0) {
                            titleList.addAll(result.getData());
                        }

                        List<String> nameStrList = new ArrayList<>();
                        List<String> idStrList = new ArrayList<>();
                        for (int i = 0; i < titleList.size(); i++) {
                            nameStrList.add(titleList.get(i).getName());
                            idStrList.add(titleList.get(i).getRecordId());
                        }
                        mTitles = nameStrList.toArray(new String[nameStrList.size()]);
                        // Keeps up to three pages on each side of the current one alive, so
                        // switching among nearby tabs does not rebuild them.
                        viewPager.setOffscreenPageLimit(3);
                        for (int i = 0; i < mTitles.length; i++) {
                            // 创建一个tab
                            TabLayout.Tab tab = tabTitle.newTab();
                            tabTitle.addTab(tab);
                            // Fragments are appended in the same order as mTitles, so adapter
                            // position i and tab i refer to the same category; idStrList.get(i) is
                            // "" for i = 0.
                            fragments.add(new PageFragment(cityCode, latitude, longitude, idStrList.get(i), titleId));
                        }
                        viewPager.setAdapter(new FmPagerAdapter(fragments, getSupportFragmentManager()));
                        // setupWithViewPager rebuilds the tabs from the adapter, and
                        // FmPagerAdapter supplies no page titles, so the names are set afterwards
                        // by index: with server data [A, B] the tabs read the default name, then
                        // A, then B.
                        tabTitle.setupWithViewPager(viewPager);

                        //设置标签
                        for (int i = 0; i < mTitles.length; i++) {
                            TabLayout.Tab tab = tabTitle.getTabAt(i);
                            tab.setText(mTitles[i]);
                        }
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
        // Fills the @Bind fields through the matching ViewBinder; they stay null until this call
        // returns.
        ButterKnife.bind(this);
    }

    /**
     * Serves fragments from the shared list by position; FragmentStatePagerAdapter may destroy
     * pages that leave the offscreen range, save their state and call getItem again to recreate
     * them.
     */
    public class FmPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList;
        private FragmentManager fm;

        public FmPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
            super(fm);
            this.fragmentList = fragmentList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages instead of an exception.
            if (fragmentList == null || fragmentList.isEmpty()) {
                return 0;
            } else {
                return fragmentList.size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
