/*
 * Drives the home screen. It gets a location fix, or a city picked from a list, and uses its city
 * code and coordinates to load banners and a paged list of recommended merchants. It also fetches
 * a paged category menu once, and the member profile and an app dictionary when a user is logged
 * in. State such as cityCode, latitude/longitude, page, infoList and images is shared between the
 * network callbacks, and each reload clears and refills it. A side popup opens the user pages, a
 * merchant-application flow, sharing and logout. Share results come back as platform callbacks,
 * and handleMessage turns them into follow-up requests.
 */
package com.renravan.renravan.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.appDicInfo.AppDicInfoParam;
import com.evlavik.model.request.appDicInfo.AppDicInfoRequestObject;
import com.evlavik.model.request.banners.BannersListRequestObject;
import com.evlavik.model.request.banners.BannersListRequestParam;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestObject;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestParam;
import com.evlavik.model.request.member.MemberInfoRequestObject;
import com.evlavik.model.request.member.MemberInfoRequestParam;
import com.evlavik.model.request.merchant.MerchantCenterRequestObject;
import com.evlavik.model.request.merchant.MerchantCenterRequestParam;
import com.evlavik.model.request.merchant.MerchantListRequestObject;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.request.share.ShareSucceedRequestObject;
import com.evlavik.model.request.share.ShareSucceedRequestParam;
import com.evlavik.model.response.aboutus.AboutUsResponseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseParam;
import com.evlavik.model.response.banners.BannersListResponseObject;
import com.evlavik.model.response.banners.BannersListResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseObject;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseParam;
import com.evlavik.model.response.member.MemberInfoResponseObject;
import com.evlavik.model.response.member.MemberInfoResponseParam;
import com.evlavik.model.response.merchant.MerchantCenterResponseObject;
import com.evlavik.model.response.merchant.MerchantCenterResponseParam;
import com.evlavik.model.response.merchant.MerchantListResponseObject;
import com.evlavik.model.response.merchant.MerchantListResponseParam;
import com.mob.tools.utils.UIHandler;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.Constants;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.model.UserInfoEvent;
import com.renravan.renravan.ui.activity.home.CityListActivity;
import com.renravan.renravan.ui.activity.home.HomeNoticeActivity;
import com.renravan.renravan.ui.activity.home.IntroduceDetailActivity;
import com.renravan.renravan.ui.activity.home.LazyLoadActivity;
import com.renravan.renravan.ui.activity.home.LessonSearchActivity;
import com.renravan.renravan.ui.activity.login.LoginActivity;
import com.renravan.renravan.ui.activity.user.AboutUsActivity;
import com.renravan.renravan.ui.activity.user.ApplyEndingActivity;
import com.renravan.renravan.ui.activity.user.ApplyToShopperActivity;
import com.renravan.renravan.ui.activity.user.ToShopperActivity;
import com.renravan.renravan.ui.activity.user.UserCollectionActivity;
import com.renravan.renravan.ui.activity.user.UserComplaintActivity;
import com.renravan.renravan.ui.activity.user.UserCouponActivity;
import com.renravan.renravan.ui.activity.user.UserMessageActivity;
import com.renravan.renravan.ui.activity.user.UserShopperActivity;
import com.renravan.renravan.ui.activity.user.UserSignActivity;
import com.renravan.renravan.ui.adapter.MyListBaseAdapter;
import com.renravan.renravan.utils.BaiduLocationTool;
import com.renravan.renravan.utils.ScreenUtil;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool.HttpCallBack;
import com.renravan.renravan.utils.http.SaveUserTool;
import com.renravan.renravan.utils.image.BannerViewImageHolder;
import com.renravan.renravan.utils.image.GlideUtils;
import com.renravan.renravan.utils.navigation.PageMenuLayout;
import com.renravan.renravan.utils.navigation.holder.AbstractHolder;
import com.renravan.renravan.utils.navigation.holder.PageMenuViewHolderCreator;
import com.renravan.renravan.utils.view.MyGridView;
import com.renravan.renravan.utils.view.MyRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

    //首页轮播图
    @Bind(R.id.home_banner)
    ConvenientBanner homeBanner;
    //刷新布局
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    //PageMenuLayout
    private PageMenuLayout<CourseClassifyResponseParam> mPageMenuLayout;
    //小点布局
    @Bind(R.id.ll_dots)
    LinearLayout llDots;
    //再按一次退出的时间
    private long exitTime = 0;
    //推荐内容列表
    @Bind(R.id.recommend_list)
    RecyclerView recommendList;
    /**
     * Adapter over infoList. requestContent appends to that list in place and then calls
     * notifyDataSetChanged, so the list object must not be replaced.
     */
    private BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder> adapter;
    //推荐商家列表信息
    private List<MerchantListResponseParam> infoList = new ArrayList<>();
    //滚动视图
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    //是否可以加载更多
    private boolean noMoreData;
    //顶部城市地址栏
    @Bind(R.id.title_address)
    TextView titleAddress;
    //广告集合
    private List<BannersListResponseParam> images = new ArrayList<>();

    /**
     * Pagination shared by initRecommend, refreshContent and requestContent. Its page number
     * advances only after a non-empty response, and its firstQueryTime carries the server's anchor
     * from page to page.
     */
    private PaginationBaseObject page;
    /**
     * Set from a location fix or from the city picker result. While it is empty, pull-to-refresh
     * will not reload.
     */
    private String cityCode;
    private BaiduLocationTool baiduLocationTool;
    private double latitude;
    private double longitude;
    /**
     * Null until requestMember succeeds. The popup then falls back to empty strings.
     */
    private MemberInfoResponseParam memberInfo;
    /**
     * Path of the PNG written by saveMyBitmap and handed to the share dialog as its image.
     */
    private String sharePath;
    //分享事件
    private static final int SHARE_SUCCESS = 1;
    /**
     * Message codes that the share callbacks post through UIHandler; handleMessage dispatches on
     * them.
     */
    private static final int SHARE_CANCEL = 2;
    private static final int SHARE_ERROR = 3;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only events of type 0 reload the member profile and the dictionary; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(UserInfoEvent event) {
        if (event.getType() == 0) {
            requestMember();
            requestDataIndex();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    /**
     * Order matters. initRecommend must create page and adapter before any location callback calls
     * refreshContent. saveMyBitmap prepares the share image early. The member and dictionary
     * requests run only with a logged-in user, because requestMember reads that user's member ID.
     */
    @Override
    protected void initViewsAndEvents() {
        setStatusBarTextColorBlack(false);
        bannerClick();
        initTitle();
        initRecommend();
        saveMyBitmap();
        if (MyApplication.getLoginUser() != null) {
            requestMember();
            requestDataIndex();
        }
        // On a fix with a city, stores the city code and coordinates and then loads banners and
        // the first page of merchants. Without a city, it writes the location-failure text, which
        // onResume and pull-to-refresh check before retrying.
        baiduLocationTool = BaiduLocationTool.newInstance(this);
        baiduLocationTool.startLocation(location -> {
            if (!StringUtils.isEmpty(location.getCity())) {
                titleAddress.setText(location.getCity());
                cityCode = location.getAdCode();        //城市代码
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                requestBanner();
                refreshContent();
            } else {
                titleAddress.setText("定位失败");
            }
        });
        // The spinner is cleared at once rather than after the requests finish. A retried location
        // runs asynchronously, so the cityCode check below still sees the previous value, and a
        // successful fix triggers its own reload as well.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (titleAddress.getText().toString().trim().equals("定位失败")) {
                baiduLocationTool.startLocation(location -> {
                    if (!StringUtils.isEmpty(location.getCity())) {
                        titleAddress.setText(location.getCity());
                        cityCode = location.getAdCode();        //城市代码
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        requestBanner();
                        refreshContent();
                    } else {
                        titleAddress.setText("定位失败");
                    }
                });
            }
            if (!StringUtils.isEmpty(cityCode)) {
                // Banner entries are cleared before the new banner request, so a banner tap in
                // between finds an empty list and does nothing.
                images.clear();

                requestBanner();
                refreshContent();
            } else {
                showToast("定位失败,请稍后再试");
            }
        });
    }

    /**
     * 绑定推送账号
     */

    private void bindPush() {
        PushServiceFactory.getCloudPushService().bindAccount(MyApplication.getLoginUser().getMemberId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("response", "bind success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
            }
        });
    }

    /**
     * 推荐内容列表
     */
    private void initRecommend() {
        page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        recommendList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder>(R.layout.item_user_collect, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, MerchantListResponseParam item) {
                ImageView imageView = helper.getView(R.id.item_image);
                String imgurl = item.getImgurl();
                if (StringUtils.isEmpty(imgurl)) {
                    GlideUtils.concerImg(imageView, R.drawable.default_list);
                } else {
                    GlideUtils.concerImg(imageView, R.drawable.default_list, imgurl);
                }
                helper.setText(R.id.school_name, item.getName());
                //距离
                helper.setText(R.id.item_location, item.getDistance());
                helper.setText(R.id.item_eye, item.getBusinessAreaName());
                MyGridView gridView = helper.getView(R.id.lesson_type);
                List<String> courseList = item.getCourseList();
                if (courseList != null && courseList.size() > 0) {
                    if (courseList.size() >= 3) {
                        if (courseList.size() > 3) {
                            courseList = courseList.subList(0, 3);
                        }
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                }
                gridView.setAdapter(new MyListBaseAdapter<String>(courseList, R.layout.item_lesson_type) {
                    @Override
                    public void bindView(ViewHolder holder, String obj) {
                        TextView lessonName = holder.getView(R.id.lesson_name);
                        lessonName.setText(obj);
                    }
                });

            }
        };
        recommendList.setAdapter(adapter);
        // Bottom is reached when scrollY equals the content height minus the viewport height. For
        // example, content of 3000 px in an 1800 px view reaches bottom at scrollY 1200.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // noMoreData is true when the last page came back full (10 rows), so only then
                    // does reaching the bottom request the next page.
                    if (noMoreData) {
                        requestContent();
                    }
                }
            }
        });
        // Opens the merchant detail page, passing that row's record ID and its list position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("recordId", infoList.get(position).getRecordId());
            bundle.putInt("position", position);
            go(IntroduceDetailActivity.class, bundle);
        });
    }

    /**
     * Resets to page 1 with no first-query anchor, and notifies the adapter before the request so
     * the old rows disappear immediately.
     */
    private void refreshContent() {
        infoList.clear();
        page.setPage(1);
        page.setRows(10);
        page.setFirstQueryTime(null);
        adapter.notifyDataSetChanged();
        requestContent();
    }

    /**
     * 获取内容
     */
    private void requestContent() {
        // Sends the current cityCode, coordinates and page. Every call, including a load from
        // scrolling, shows the loading indicator.
        showLoading();
        MerchantListRequestParam param = new MerchantListRequestParam();
        param.setType("0");
        param.setCode(cityCode);
        param.setLatitude(String.valueOf(latitude));
        param.setLongitude(String.valueOf(longitude));
        MerchantListRequestObject object = new MerchantListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, Apis.SHOPPER_LIST, new HttpCallBack<MerchantListResponseObject>() {
            @Override
            public void onSuccess(MerchantListResponseObject object) {
                hideLoading();
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    adapter.notifyDataSetChanged();
                    // A short page means the list is finished. On page 1 loadMoreEnd(true) is
                    // used, which passes BaseQuickAdapter's gone flag so the end footer is hidden.
                    // Example: 7 rows on page 1 sets noMoreData false and hides the footer.
                    if (object.getData().size() < 10) {
                        noMoreData = false;
                        if (page.getPage() == 1) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        noMoreData = true;
                        adapter.loadMoreComplete();
                    }
                    // Advances the page only when rows arrived, so an empty or failed response
                    // retries the same page next time.
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(object.getFirstQueryTime());
                } else {
                    // An empty response stops further scroll loads and ends load-more with the
                    // footer hidden.
                    noMoreData = false;
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // A failed load is marked with loadMoreFail. The page number is not advanced.
                hideLoading();
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    /**
     * 获取并初始化 page menu
     */
    private void initTitle() {
        // Fetches the category menu once. The empty record ID and type 0 are sent exactly as
        // given.
        CourseClassifyRequestParam param = new CourseClassifyRequestParam();
        param.setRecordId("");
        param.setType("0");
        CourseClassifyRequestObject object = new CourseClassifyRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.HOME_TITLE, new HttpCallBack<CourseClassifyResponseObject>() {
            @Override
            public void onSuccess(CourseClassifyResponseObject object) {
                // With no categories, neither the page menu nor the dots are set up.
                if (object.getData() != null && object.getData().size() > 0) {
                    mPageMenuLayout = findViewById(R.id.page_menu);
                    mPageMenuLayout.setPageDatas(object.getData(), new PageMenuViewHolderCreator() {
                        @Override
                        public int getLayoutId() {
                            return R.layout.item_home_entrance;
                        }

                        @Override
                        public AbstractHolder createHolder(View itemView) {
                            return new AbstractHolder<CourseClassifyResponseParam>(itemView) {

                                private ImageView entranceIconImageView;
                                private TextView entranceNameTextView;

                                @Override
                                protected void initView(View itemView) {
                                    entranceIconImageView = itemView.findViewById(R.id.entrance_image);
                                    entranceNameTextView = itemView.findViewById(R.id.entrance_name);
                                    // Each entry is one fifth of the screen width tall. For
                                    // example, a 1080 px wide screen gives 216 px.
                                    itemView.setLayoutParams(new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 5f)));
                                }

                                @Override
                                public void bindView(RecyclerView.ViewHolder holder, final CourseClassifyResponseParam classifyParam, int lastPosition) {
                                    entranceNameTextView.setText(classifyParam.getName());
                                    if (StringUtils.isEmpty(classifyParam.getImgurl())) {
                                        GlideUtils.concerImg(entranceIconImageView, R.drawable.default_list);
                                    } else {
                                        GlideUtils.concerImg(entranceIconImageView, R.drawable.default_list, classifyParam.getImgurl());
                                    }
                                    // Opens the category listing with this category's record ID
                                    // under the key titleId.
                                    holder.itemView.setOnClickListener(v -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("titleId", classifyParam.getRecordId());
                                        go(LazyLoadActivity.class, bundle);
                                    });
                                }
                            };
                        }
                    });

                    //创建小点数组，判断小点布局
                    if (object.getData().size() > 5) {
                        llDots.setVisibility(View.VISIBLE);
                        //设置小点
                        for (int i = 0; i < (object.getData().size() + 4) / 5; i++) {
                            ImageView imageView = new ImageView(MainActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = 10;
                            params.rightMargin = 10;
                            params.topMargin = 5;
                            params.bottomMargin = 10;
                            imageView.setLayoutParams(params);
                            dots.add(imageView);
                            // The first dot starts highlighted to match the page shown first.
                            if (i == 0) {
                                dots.get(i).setBackgroundResource(R.mipmap.nav_cur);
                            } else {
                                dots.get(i).setBackgroundResource(R.mipmap.nav_cur_grey);
                            }
                            llDots.addView(imageView);
                        }
                    } else {
                        llDots.setVisibility(View.GONE);
                    }
                    mPageMenuLayout.setOnPageListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Highlights the dot whose index equals the selected page and greys
                            // all the others.
                            for (int j = 0; j < dots.size(); j++) {
                                if (position == j) {
                                    dots.get(j).setBackgroundResource(R.mipmap.nav_cur);
                                } else {
                                    dots.get(j).setBackgroundResource(R.mipmap.nav_cur_grey);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // Also hides the loading indicator, though this request does not show one itself.
                hideLoading();
                showToast(msg);
            }
        });

    }

    //轮播点数组
    private List<ImageView> dots = new ArrayList<>();

    /**
     * 获取首页banner
     */
    private void requestBanner() {
        // Replaces images with the returned record list. bannerClick indexes into it by position,
        // in the same order as networkImages.
        BannersListRequestParam param = new BannersListRequestParam();
        param.setCode(cityCode);
        BannersListRequestObject object = new BannersListRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.BANNER_LIST, new HttpCallBack<BannersListResponseObject>() {
            @Override
            public void onSuccess(BannersListResponseObject object) {
                images = object.getRecordList();
                List<String> networkImages = new ArrayList<>();
                for (BannersListResponseParam param : object.getRecordList()) {
                    networkImages.add(param.getImgurl());
                }
                //加载图片
                if (networkImages.size() == 1) {
                    // A single image is shown without looping and without a page indicator.
                    homeBanner.setPages(BannerViewImageHolder::new, networkImages)
                            .setCanLoop(false);

                } else {
                    // Two or more images loop and get a two-state page indicator.
                    homeBanner.setPages(BannerViewImageHolder::new, networkImages)
                            .setPageIndicator(new int[]{R.drawable.banner_cur, R.drawable.banner_cur_grey});
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Maps the banner type to the web page's showType: "0" opens with showType 1, and "1" opens
     * with showType 0. Any other type does nothing. Both pass the banner's title and content.
     */
    private void bannerClick() {
        homeBanner.setOnItemClickListener(position -> {
            if (images != null && images.size() > 0) {
                BannersListResponseParam param = images.get(position);
                String type = param.getType();
                Bundle bundle = new Bundle();
                if (type.equals("0")) {
                    bundle.putString("title", param.getTitle());
                    bundle.putInt("showType", 1);
                    bundle.putString("content", param.getContent());
                    go(WebActivity.class, bundle);
                } else if (type.equals("1")) {
                    bundle.putString("title", param.getTitle());
                    bundle.putInt("showType", 0);
                    bundle.putString("content", param.getContent());
                    go(WebActivity.class, bundle);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, a press at t=10000 ms sets exitTime,
        // and a press at t=11500 ms gives a difference of 1500, so super.onBackPressed runs.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            showToast("再按一次退出");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @Bind fields and @OnClick methods through MainActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        //开启轮播
        super.onResume();
        // Starts the banner turning every 5000 ms; onPause stops it again.
        homeBanner.startTurning(5000L);
        // Each return to the screen retries location while the failure text is shown.
        if (titleAddress.getText().toString().trim().equals("定位失败")) {
            baiduLocationTool.startLocation(location -> {
                if (!StringUtils.isEmpty(location.getCity())) {
                    titleAddress.setText(location.getCity());
                    cityCode = location.getAdCode();        //城市代码
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    requestBanner();
                    refreshContent();
                } else {
                    titleAddress.setText("定位失败");
                }
            });
        }
    }

    /**
     * 获取个人信息
     */
    private void requestMember() {
        // Requires a logged-in user, because it reads that user's member ID. On success it stores
        // memberInfo for the popup and then binds the push account.
        MemberInfoRequestParam param = new MemberInfoRequestParam();
        param.setMemberId(MyApplication.getLoginUser().getMemberId());
        MemberInfoRequestObject object = new MemberInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.MEMBER_INFO, new HttpCallBack<MemberInfoResponseObject>() {
            @Override
            public void onSuccess(MemberInfoResponseObject object) {
                memberInfo = object.getData();
                bindPush();
            }

            @Override
            public void onError(String msg, String errorCode) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onPause() {
        //暂停轮播
        super.onPause();
        homeBanner.stopTurning();
    }


    @OnClick({R.id.actionbar_mine, R.id.actionbar_notice, R.id.layout_search})
    public void onViewClicked(View view) {
        // When no user is logged in, all three buttons lead to the login screen instead.
        if (MyApplication.getLoginUser() == null) {
            go(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.actionbar_mine:
                    //点击头像
                    if (memberInfo == null) {
                        // With no profile loaded yet, the popup opens with empty fields, which it
                        // replaces with its placeholder text.
                        showPopWindow("", "", "", "");
                    } else {
                        showPopWindow(memberInfo.getHeadImg(), memberInfo.getName(), memberInfo.getUsername(), memberInfo.getRegDate());
                    }
                    break;
                case R.id.actionbar_notice:
                    //点击消息
                    go(HomeNoticeActivity.class);
                    break;
                case R.id.layout_search:
                    //点击搜索
                    go(LessonSearchActivity.class);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 选择城市
     */
    @OnClick(R.id.title_address)
    void chooseAddress() {
        // The chosen city comes back through onActivityResult under this request code.
        goForResult(CityListActivity.class, REQUESR_ADDRESS);
    }

    /**
     * Request code that ties chooseAddress to its result case in onActivityResult.
     */
    private static final int REQUESR_ADDRESS = 0x10;

    private void unBindPush() {
        // Clears the stored user and opens login only after the unbind succeeds. On failure it
        // only logs. handleMessage calls this for error code 00021.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("response", "unBind success");
                MyApplication.setUser(null);
                SaveUserTool.deleteUserInfo();
                SaveUserTool.saveObject(null);
                go(LoginActivity.class);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. The city picker returns cityName and cityCode.
        // Latitude and longitude keep their last fixed values, so they are still sent with the new
        // city code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESR_ADDRESS:
                    //选择地址
                    titleAddress.setText(data.getStringExtra("cityName"));
                    //地址code
                    cityCode = data.getStringExtra("cityCode");
                    images.clear();
                    requestBanner();
                    refreshContent();
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showPopWindow(String headImg, String name, String username, String date) {
        View popupWindow = getLayoutInflater().inflate(R.layout.pop_mine_message, null);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        PopupWindow popWnd = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置可触摸
        popWnd.setTouchable(true);
        //设置popupwindow显示的动画
        popWnd.setAnimationStyle(R.style.popupAnimation);
        popWnd.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        //设置背景
        popWnd.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popWnd.setOnDismissListener(() -> StringUtils.backgroundAlpha(MainActivity.this, 1.0f));
        //显示的位置，0，0 表示的是坐标
        popWnd.showAtLocation(getWindow().getDecorView(), Gravity.START, 0, 0);
        StringUtils.backgroundAlpha(MainActivity.this, 0.5f);            //0.0-1.0
        ImageView userHead = popupWindow.findViewById(R.id.user_head);
        TextView userName = popupWindow.findViewById(R.id.user_name);
        TextView userPhone = popupWindow.findViewById(R.id.user_phone);
        TextView userDate = popupWindow.findViewById(R.id.user_date);
        if (StringUtils.isEmpty(headImg)) {
            //没有头像
            GlideUtils.circleImg(userHead, R.drawable.default_pic);
        } else {
            GlideUtils.circleImg(userHead, R.drawable.default_pic, headImg);
        }
        if (StringUtils.isEmpty(name)) {
            userName.setText("请设置昵称");
        } else {
            userName.setText(name);
        }
        //账号中间打码
        if (!StringUtils.isEmpty(username)) {
            // Masks the middle of the account name, so it needs at least 7 characters. For
            // example, an 11-character "13812345678" shows as "138****5678".
            userPhone.setText("账号:" + username.substring(0, 3) + "****" + username.substring(7, username.length()));
        } else {
            userPhone.setText("账号:");
        }
        // The date is shown as given, so an empty value leaves only the label.
        userDate.setText("注册时间:" + date);


        userHead.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes memberInfo as it stands, which may still be null if the profile never loaded.
            bundle.putSerializable("userInfo", memberInfo);
            go(UserMessageActivity.class, bundle);
            popWnd.dismiss();
        });
        //优惠券
        popupWindow.findViewById(R.id.user_coupon).setOnClickListener(v -> {
            go(UserCouponActivity.class);
            popWnd.dismiss();
        });
        //我的报名
        popupWindow.findViewById(R.id.user_sign_up).setOnClickListener(v -> {
            go(UserSignActivity.class);
            popWnd.dismiss();
        });
        //我的收藏
        popupWindow.findViewById(R.id.user_collect).setOnClickListener(v -> {
            go(UserCollectionActivity.class);
            popWnd.dismiss();
        });
        //我要入驻
        popupWindow.findViewById(R.id.user_shopper).setOnClickListener(v -> {
            //入驻信息
            showLoading();
            MerchantCenterRequestParam param = new MerchantCenterRequestParam();
            // Looks up the merchant application stored under the member's ID. Status "0" opens the
            // pending page, and "1" opens the merchant page with its data. "2" shows a dialog with
            // the rejection reason and an option to apply again.
            param.setRecordId(MyApplication.getLoginUser().getMemberId());
            MerchantCenterRequestObject object = new MerchantCenterRequestObject();
            object.setParam(param);
            httpTool.post(object, Apis.MERCHANT_CENTER, new HttpCallBack<MerchantCenterResponseObject>() {
                @Override
                public void onSuccess(MerchantCenterResponseObject object) {
                    hideLoading();
                    MerchantCenterResponseParam data = object.getData();
                    // A missing record, or one without a record ID, means no application exists
                    // yet, so the apply page opens.
                    if (data != null && !(StringUtils.isEmpty(data.getRecordId()))) {
                        switch (data.getApplystatus()) {
                            case "0":
                                //审核中
                                go(ApplyEndingActivity.class);
                                break;
                            case "1":
                                //审核通过
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("shopperInfo", data);
                                go(UserShopperActivity.class, bundle);
                                break;
                            case "2":
                                //审核失败
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                builder.setTitle("审核未通过");
                                builder.setMessage(data.getReason());
                                builder.setPositiveButton("重新申请", (dialog, which) -> {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putSerializable("shopperInfo", data);
                                    go(ToShopperActivity.class, bundle1);
                                });
                                builder.setNegativeButton("取消", (dialog, which) -> {

                                });
                                builder.show();
                                break;
                            default:
                                break;
                        }
                    } else {
                        go(ApplyToShopperActivity.class);
                    }
                    // Runs for every successful response, including the status-2 case where the
                    // dialog has just been shown.
                    popWnd.dismiss();
                }

                @Override
                public void onError(String msg, String errorCode) {
                    hideLoading();
                    showToast(msg);
                }
            });
        });
        //关于我们
        popupWindow.findViewById(R.id.user_about_us).setOnClickListener(v -> {
            showLoading();
            RequestBaseObject object = new RequestBaseObject();
            // The request has no parameters. Its content is passed to the about-us page.
            httpTool.post(object, Apis.ABOUT_US, new HttpCallBack<AboutUsResponseObject>() {
                @Override
                public void onSuccess(AboutUsResponseObject object) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", object.getData().getContent());
                    go(AboutUsActivity.class, bundle);
                    popWnd.dismiss();
                }

                @Override
                public void onError(String msg, String errorCode) {
                    hideLoading();
                    showToast(msg);
                }
            });
        });
        //分享
        popupWindow.findViewById(R.id.user_share).setOnClickListener(v -> {
            //分享
            oneKeyShare();
            popWnd.dismiss();
        });
        //投诉建议
        popupWindow.findViewById(R.id.user_complaint).setOnClickListener(v -> {
            go(UserComplaintActivity.class);
            popWnd.dismiss();
        });
        //退出登录
        popupWindow.findViewById(R.id.tv_login_out).setOnClickListener(v -> PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("response", "unBind success");
                MyApplication.setUser(null);
                SaveUserTool.deleteUserInfo();
                SaveUserTool.saveObject(null);
                go(LoginActivity.class);
                popWnd.dismiss();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
                showToast(errorMessage);
            }
        }));
    }

    /**
     * 获取配置信息
     */
    private void requestDataIndex() {
        // Clears and refills the application-wide dictionary from the name/content pairs returned.
        // oneKeyShare reads its SHARE_LINK entry.
        showLoading();
        AppDicInfoParam param = new AppDicInfoParam();
        param.setRequestType(MyApplication.getDataParam());
        AppDicInfoRequestObject object = new AppDicInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.DATE_INDEX, new HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject object) {
                hideLoading();
                MyApplication.getDataIndex().clear();
                for (AppConfigureResponseParam param : object.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * 分享
     */
    private void oneKeyShare() {
        // Builds the share from the dictionary's SHARE_LINK entry. When the link contains the
        // ${CODE} placeholder, the logged-in member ID replaces it; for example, with member ID
        // 42, ${CODE} becomes 42. This activity is registered as the share callback, so results
        // arrive in onComplete, onError or onCancel.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle("艺术堂 合肥我们来了，合肥家长福利！！");
        //地址
        String shareUrl = StringUtils.avoidNull(MyApplication.getDataIndex().get("SHARE_LINK"));
        if (shareUrl.contains("${CODE}")) {
            shareUrl = shareUrl.replace("${CODE}", MyApplication.getLoginUser().getMemberId());
        }
        oks.setTitleUrl(shareUrl);
        //分享
        oks.setText("下载注册《艺术堂》APP，立享合肥少儿艺术培训机构线下报名优惠券300-500元。全平台机构线下报名可用分享的内容改一下");
        //分享图片
        try {
            // Uses the file that saveMyBitmap wrote when the screen was set up.
            oks.setImagePath(sharePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //地址
        oks.setUrl(shareUrl);
        //Site是分享此内容的网站名称
        oks.setSite("艺术堂 合肥我们来了，合肥家长福利！！");
        //siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareUrl);
        oks.setCallback(MainActivity.this);
        // 启动分享GUI
        oks.show(MainActivity.this);
    }

    /**
     * 将logo图片存储到临时目录，用作分享图片
     */
    public void saveMyBitmap() {
        // Decodes the logo and writes it as share.png in the temp directory. PNG is lossless, so
        // the quality value of 60 has no effect. Any exception is only printed.
        FileOutputStream fos;
        try {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
            File dir = StringUtils.getTempDir(this);
            sharePath = dir.getAbsolutePath() + "/" + "share.png";
            fos = new FileOutputStream(sharePath);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runtime permissions exist only from API 23 (M), so older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }
    }

    @TargetApi(23)
    private void checkPermission() {
        // Only the camera grant is checked. If it is missing, camera, storage and both location
        // permissions are requested together, so this check runs again on each onStart until the
        // camera is granted.
        int permission_camera = checkSelfPermission(Manifest.permission.CAMERA);
        if (permission_camera != PackageManager.PERMISSION_GRANTED) {
            showToast("请开启权限，否则可能无法使用部分功能");
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, Constants.permissionTool.CAMERA);
        }
    }

    //分享事件监听
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Checks the action against Platform.ACTION_SHARE and against the literal 1 separately.
        // Each match posts its own SHARE_SUCCESS to handleMessage through UIHandler.
        Log.e("shareResult", "onComplete");
        if (action == Platform.ACTION_SHARE) {   //分享动作完成
            UIHandler.sendEmptyMessage(SHARE_SUCCESS, this);
            Log.e("shareResult", "响应分享事件");
        }
        if (action == 1) {
            Log.e("shareResult", "响应分享文本事件");
            UIHandler.sendEmptyMessage(SHARE_SUCCESS, this);
            Log.e("shareResult", "..");
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Only a failed share action posts SHARE_ERROR; other failed actions are only logged.
        Log.e("shareResult", "onError");
        if (action == Platform.ACTION_SHARE) {
            UIHandler.sendEmptyMessage(SHARE_ERROR, this);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Only a cancelled share action posts SHARE_CANCEL.
        Log.e("shareResult", "onCancel");
        if (action == Platform.ACTION_SHARE) {
            UIHandler.sendEmptyMessage(SHARE_CANCEL, this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.e("shareResult", "what = " + msg.what);
        // On success, reloads the member info. When isShareDiscount is "0", it reports the share
        // to the server; any other value sends nothing. An error code of 00021 from the member
        // request unbinds push and logs the user out.
        switch (msg.what) {
            //成功
            case SHARE_SUCCESS:
                Log.e("shareResult", "arg1 = 分享成功");
                showToast("分享成功");
                MemberInfoRequestParam param = new MemberInfoRequestParam();
                param.setMemberId(MyApplication.getLoginUser().getMemberId());
                MemberInfoRequestObject object = new MemberInfoRequestObject();
                object.setParam(param);
                httpTool.post(object, Apis.MEMBER_INFO, new HttpCallBack<MemberInfoResponseObject>() {
                    @Override
                    public void onSuccess(MemberInfoResponseObject object) {
                        if (object.getData().getIsShareDiscount().equals("0")) {
                            ShareSucceedRequestParam param = new ShareSucceedRequestParam();
                            param.setRecordId(MyApplication.getLoginUser().getMemberId());
                            ShareSucceedRequestObject object1 = new ShareSucceedRequestObject();
                            object1.setParam(param);
                            httpTool.post(object1, Apis.SHARE_SUCCESS, new HttpCallBack<ResponseBaseObject>() {
                                @Override
                                public void onSuccess(ResponseBaseObject object) {

                                }

                                @Override
                                public void onError(String msg, String errorCode) {
                                    showToast(msg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        if (errorCode.equals("00021")) {
                            unBindPush();
                        }
                        showToast(msg);
                    }
                });
                break;
            //取消分享
            case SHARE_CANCEL:
                Log.e("shareResult", "arg1 = 取消分享");
                showToast("取消分享");
                break;
            //分享错误
            case SHARE_ERROR:
                Log.e("shareResult", "arg1 = 分享错误");
                showToast("分享错误");
                break;
            default:
                break;
        }
        // Returning false reports the message as not consumed.
        return false;
    }
}
