/*
 * Shows a horizontal row of course category tabs above a paged list of merchants near the device,
 * filtered by the selected tab. The tab row starts with a local "默认" entry and is extended with
 * categories fetched for the titleId extra. Merchants are first requested only after a location
 * fix arrives. A tab click or pull-to-refresh reloads them from page one, and the adapter's
 * load-more appends further pages. The shared page cursor, contentList, curPosition, contentType
 * and fatherId carry state between these callbacks.
 */
package com.renravan.renravan.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestObject;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestParam;
import com.evlavik.model.request.merchant.MerchantListRequestObject;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseObject;
import com.evlavik.model.response.courseClassify.CourseClassifyResponseParam;
import com.evlavik.model.response.merchant.MerchantListResponseObject;
import com.evlavik.model.response.merchant.MerchantListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.ui.adapter.MyListBaseAdapter;
import com.renravan.renravan.utils.BaiduLocationTool;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.image.GlideUtils;
import com.renravan.renravan.utils.view.MyGridView;
import com.renravan.renravan.utils.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NavigationClassifyActivity extends BaseActivity {

    @Bind(R.id.classify_title)
    RecyclerView classifyTitle;
    @Bind(R.id.classify_content)
    RecyclerView classifyContent;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;

    /**
     * Pagination cursor shared by every merchant request: page number, rows per page and the
     * firstQueryTime the server returned. refreshContent resets it, and each non-empty response
     * advances it.
     */
    private PaginationBaseObject page;

    // 分类菜单
    private BaseQuickAdapter<CourseClassifyResponseParam, BaseViewHolder> titleAdapter;
    /**
     * Index 0 is always the local default tab added in initAdapter, and server categories follow
     * from index 1. That order is why the click handler treats position 0 as type "1".
     */
    private List<CourseClassifyResponseParam> titleList = new ArrayList<>();

    // 选中分类之后的机构列表
    private BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder> contentAdapter;
    /**
     * Backs contentAdapter directly, so each clear or append here is followed by a notify call on
     * the adapter.
     */
    private List<MerchantListResponseParam> contentList = new ArrayList<>();

    // 定位坐标
    private double latitude, longitude;

    // 记录已选分类位置
    private int curPosition = 0;

    // 区域编号与上级分类id
    private String areaCode, titleId;
    @Bind(R.id.no_date)
    RelativeLayout noDate;

    // 课程大分类参数
    private String contentType = "1";
    /**
     * Record id of the selected server category. It is sent only when contentType is "2" and stays
     * empty until a tab other than the first is clicked.
     */
    private String fatherId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // titleId is the parent id for the category lookup and also the record id for merchant
        // queries on the default tab.
        titleId = extras.getString("titleId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_navigation_classify;
    }

    @Override
    protected void initViewsAndEvents() {
        // initAdapter must run first because it creates page and contentAdapter, which
        // refreshContent uses as soon as the location or refresh callback fires.
        initAdapter();

        // 开启定位
        BaiduLocationTool.newInstance(this).startLocation(location -> {
            // The coordinates and area code stored here are reused by every later page request,
            // including load-more.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            areaCode = location.getAdCode();
            refreshContent();
        });

        // 刷新
        refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once; requestContent shows its own loading indicator
            // instead.
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
            refreshContent();
        });
    }

    /**
     * 重新加载内容
     */
    private void refreshContent() {
        // The list and cursor are reset before requesting, so the next response replaces the
        // previous tab's rows instead of appending to them. Clearing firstQueryTime drops the
        // value saved from the earlier first page.
        contentList.clear();
        page.setPage(1);
        page.setRows(10);
        page.setFirstQueryTime(null);
        contentAdapter.notifyDataSetChanged();
        requestContent();
    }

    /**
     * 获取分页数据
     */
    private void requestContent() {
        showLoading();
        final MerchantListRequestParam param = new MerchantListRequestParam();
        param.setType(contentType);
        // The default tab filters by titleId with type "1", and a server category filters by
        // fatherId with type "2". Only these two values are ever assigned to contentType.
        if (contentType.equals("1")) param.setRecordId(titleId);
        else if (contentType.equals("2")) param.setRecordId(fatherId);
        param.setCode(areaCode);
        // String.valueOf turns the stored doubles into text, for example 31.2304 becomes
        // "31.2304".
        param.setLatitude(String.valueOf(latitude));
        param.setLongitude(String.valueOf(longitude));

        final MerchantListRequestObject requestObject = new MerchantListRequestObject();
        requestObject.setParam(param);
        requestObject.setPagination(page);

        httpTool.post(requestObject, Apis.SHOPPER_LIST, new HttpTool.HttpCallBack<MerchantListResponseObject>() {
            @Override
            public void onSuccess(MerchantListResponseObject result) {
                hideLoading();
                // Only a non-empty page advances the cursor. After the first batch, page goes from
                // 1 to 2 and the server's firstQueryTime is kept for the next call.
                if (result.getData() != null && result.getData().size() > 0) {
                    noDate.setVisibility(View.GONE);
                    contentList.addAll(result.getData());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(result.getFirstQueryTime());
                    contentAdapter.notifyDataSetChanged();
                } else if (contentList.isEmpty()) {
                    // The placeholder appears only when nothing has been loaded at all. An empty
                    // later page keeps the rows already shown.
                    noDate.setVisibility(View.VISIBLE);
                }

                // Compares the accumulated count with totalCount. With 10 rows per page and a
                // totalCount of 23, the third response brings the list to 23, and loadMoreEnd
                // stops further load-more calls. Otherwise loadMoreComplete lets the adapter ask
                // again.
                if (contentList.size() >= result.getTotalCount()) {
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                hideLoading();
                // The cursor is left unchanged on failure, so a retry through load-more requests
                // the same page again.
                contentAdapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    private void initAdapter() {
        // 分类标题
        CourseClassifyResponseParam defaultTitle = new CourseClassifyResponseParam();
        // This local tab never gets a recordId. Clicking it relies on type "1" with titleId rather
        // than on fatherId.
        defaultTitle.setName("默认");
        titleList.add(defaultTitle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classifyTitle.setLayoutManager(layoutManager);
        // The adapter holds titleList itself, so requestTitle only appends to the list and
        // notifies.
        titleAdapter = new BaseQuickAdapter<CourseClassifyResponseParam, BaseViewHolder>(R.layout.item_classify_title, titleList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseClassifyResponseParam item) {
                TextView title_one = helper.getView(R.id.title_one);
                title_one.setText(item.getName());
                // Highlights the tab whose position equals curPosition. The click handler rebinds
                // all tabs so the old highlight is cleared.
                if (curPosition == helper.getLayoutPosition()) {
                    title_one.setTextColor(getResources().getColor(R.color.colorMain));
                } else {
                    title_one.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        };

        classifyTitle.setAdapter(titleAdapter);
        // A click stores the position, rebinds all tabs to move the highlight, sets type "1" for
        // position 0 and "2" otherwise, then reloads merchants from page one. For example,
        // position 2 sends type "2" with the recordId of the second server category.
        titleAdapter.setOnItemClickListener((adapter, view, position) -> {
            curPosition = position;
            adapter.notifyDataSetChanged();
            if (curPosition == 0) {
                contentType = "1";
            } else {
                contentType = "2";
            }
            fatherId = titleList.get(curPosition).getRecordId();

            refreshContent();
        });
        // Categories are requested once, alongside the location request. The default tab can be
        // used before they arrive.
        requestTitle();

        // 内容部分
        page = new PaginationBaseObject();
        // The cursor starts at page 1 with 10 rows, the same values refreshContent restores.
        page.setPage(1);
        page.setRows(10);
        classifyContent.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder>(R.layout.item_user_collect, contentList) {

            @Override
            protected void convert(BaseViewHolder helper, MerchantListResponseParam item) {
                ImageView item_image = helper.getView(R.id.item_image);
                String imgurl = item.getImgurl();
                // Items without an image URL get only the default drawable; otherwise that
                // drawable is passed along with the URL.
                if (StringUtils.isEmpty(imgurl)) GlideUtils.concerImg(item_image, R.drawable.default_list);
                else GlideUtils.concerImg(item_image, R.drawable.default_list, imgurl);
                helper.setText(R.id.school_name, item.getName());
                helper.setText(R.id.item_location, item.getDistance());
                helper.setText(R.id.item_eye, item.getBusinessAreaName());

                MyGridView gridView = helper.getView(R.id.lesson_type);
                List<String> courseList = item.getCourseList();
                // At most three course names are shown. tv_more appears when there are three or
                // more.
                int courseCount = 3;
                // Five courses are cut to the first three and tv_more is shown. Exactly three are
                // all shown with tv_more. One or two are shown without tv_more, and a null or
                // empty list also hides tv_more.
                if (courseList != null && courseList.size() > 0) {
                    if (courseList.size() >= courseCount) {
                        // subList gives a view over the item's list. Only the local variable is
                        // rebound, and the item's data is left as it was.
                        if (courseList.size() > courseCount) courseList = courseList.subList(0, courseCount);
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                }
                // A new grid adapter is set on every bind, replacing whatever the recycled row
                // showed before. courseList may still be null when it is passed here.
                gridView.setAdapter(new MyListBaseAdapter<String>(courseList, R.layout.item_lesson_type) {
                    @Override
                    public void bindView(MyListBaseAdapter.ViewHolder holder, String obj) {
                        ((TextView) holder.getView(R.id.lesson_name)).setText(obj);
                    }
                });
            }
        };

        classifyContent.setAdapter(contentAdapter);
        // Load-more calls requestContent directly, continuing from the current cursor without
        // clearing the list.
        contentAdapter.setOnLoadMoreListener(() -> requestContent(), classifyContent);

        contentAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes contentList, the list the adapter shows. The same position is also
            // passed on to the detail screen.
            bundle.putString("recordId", contentList.get(position).getRecordId());
            bundle.putInt("position", position);
            go(IntroduceDetailActivity.class,bundle);
        });
    }

    /**
     * 获取课程分类
     */
    private void requestTitle() {
        final CourseClassifyRequestParam param = new CourseClassifyRequestParam();
        param.setRecordId(titleId);
        // The category lookup always sends type "1", whichever tab is selected.
        param.setType("1");

        final CourseClassifyRequestObject requestObject = new CourseClassifyRequestObject();
        requestObject.setParam(param);

        httpTool.post(requestObject, Apis.HOME_TITLE, new HttpTool.HttpCallBack<CourseClassifyResponseObject>() {
            @Override
            public void onSuccess(CourseClassifyResponseObject result) {
                // Fetched categories go after the default tab. An empty response leaves only that
                // tab.
                if (result.getData() != null && result.getData().size() > 0) {
                    titleList.addAll(result.getData());
                    titleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                // On failure no server tabs are added, but the default tab still loads merchants.
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through this class's ViewBinder.
        ButterKnife.bind(this);
    }
}
