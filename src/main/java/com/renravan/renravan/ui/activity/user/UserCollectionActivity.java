/*
 * Shows the logged-in member's collected merchants as a paged list. Once a location fix arrives,
 * requestCollection posts the member id, the coordinates and the shared page object. Each
 * non-empty reply is appended to infoList, which the list adapter reads directly, and moves the
 * page forward. Pull-to-refresh clears infoList and resets the page before requesting again, and
 * reaching the end of the list asks for the next page. Tapping a row opens IntroduceDetailActivity
 * with that merchant's recordId and position.
 */
package com.renravan.renravan.ui.activity.user;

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
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.merchant.CollectMerchantListRequestObject;
import com.evlavik.model.request.merchant.CollectMerchantListRequestParam;
import com.evlavik.model.response.merchant.MerchantListResponseObject;
import com.evlavik.model.response.merchant.MerchantListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.home.IntroduceDetailActivity;
import com.renravan.renravan.ui.adapter.MyListBaseAdapter;
import com.renravan.renravan.utils.BaiduLocationTool;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.image.GlideUtils;
import com.renravan.renravan.utils.view.MyGridView;
import com.renravan.renravan.utils.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */

public class UserCollectionActivity extends BaseActivity {
    @Bind(R.id.sign_list)
    RecyclerView signList;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.no_date)
    RelativeLayout noDate;

    /**
     * Built over infoList itself, so adding to or clearing infoList changes what the list shows
     * once notifyDataSetChanged runs.
     */
    private BaseQuickAdapter<MerchantListResponseParam, com.chad.library.adapter.base.BaseViewHolder> adapter;
    /**
     * Shared paging state, sent with every request: page number, rows per request and the
     * first-query time from the last reply. Only a successful, non-empty reply moves it forward.
     */
    private PaginationBaseObject page;
    /**
     * Stays 0.0 until the location callback sets it, so a request sent before then, such as from
     * an early pull-to-refresh, carries 0.0.
     */
    private double latitude;
    private double longitude;
    private List<MerchantListResponseParam> infoList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        // Each time this callback runs it stores the coordinates and then requests the current
        // page with them.
        BaiduLocationTool.newInstance(this).startLocation(location -> {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            requestCollection();
        });
        refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once; refresh() then shows the loading indicator
            // through requestCollection.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            refresh();
        });
    }

    /**
     * 配置收藏适配器
     */
    private void initAdapter() {
        // Pages start at 1 with 10 rows each; refresh() restores these same values.
        page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        signList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MerchantListResponseParam, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_user_collect, infoList) {

            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MerchantListResponseParam item) {
                ImageView imageView = helper.getView(R.id.item_image);
                // Rows without an image URL get only the placeholder drawable.
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.concerImg(imageView, R.drawable.default_list);
                } else {
                    GlideUtils.concerImg(imageView, R.drawable.default_list, item.getImgurl());
                }
                helper.setText(R.id.school_name, item.getName());
                // The distance text is shown exactly as returned in the reply, with no formatting
                // here.
                helper.setText(R.id.item_location, item.getDistance());
                helper.setText(R.id.item_eye, item.getBusinessAreaName());
                MyGridView myGridView = helper.getView(R.id.lesson_type);
                List<String> courseList = item.getCourseList();

                // 最多展示三门课程，三门及以上时显示“更多”
                if (courseList != null && courseList.size() > 0) {
                    // Example: 5 courses show the first three plus "更多"; exactly 3 show all three
                    // plus "更多"; 2 show both with "更多" hidden.
                    if (courseList.size() >= 3) {
                        if (courseList.size() > 3) {
                            // subList is a view of the item's list, not a copy, and only the local
                            // variable is replaced, so the item keeps all its courses.
                            courseList = courseList.subList(0, 3);
                        }
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                }
                // A new grid adapter is made on every bind, because recycled rows each get a
                // different item's course list.
                MyListBaseAdapter<String> adapter = new MyListBaseAdapter<String>(courseList, R.layout.item_lesson_type) {
                    @Override
                    public void bindView(ViewHolder holder, String s) {
                        TextView textView = holder.getView(R.id.lesson_name);
                        textView.setText(s);
                    }
                };
                myGridView.setAdapter(adapter);
            }
        };
        signList.setAdapter(adapter);
        // Reaching the list end calls requestCollection with whatever page the last successful
        // reply left in page.
        adapter.setOnLoadMoreListener(this::requestCollection, signList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            // The click position is used directly as an index into infoList, the adapter's own
            // data list.
            bundle.putString("recordId", infoList.get(position).getRecordId());
            bundle.putInt("position", position);
            go(IntroduceDetailActivity.class, bundle);
        });
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        // Clearing and notifying before the request empties the list at once, so old rows are not
        // left under the new ones. Setting firstQueryTime to null means the next request is sent
        // without the time from the last reply.
        infoList.clear();
        page.setPage(1);
        page.setRows(10);
        page.setFirstQueryTime(null);
        adapter.notifyDataSetChanged();
        requestCollection();
    }

    /**
     * 请求收藏列表
     */
    private void requestCollection() {
        showLoading();
        CollectMerchantListRequestParam param = new CollectMerchantListRequestParam();
        param.setLatitude(String.valueOf(latitude));
        param.setLongitude(String.valueOf(longitude));
        param.setRecordId(MyApplication.getLoginUser().getMemberId());
        CollectMerchantListRequestObject object = new CollectMerchantListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, Apis.MY_COLLECTION, new HttpTool.HttpCallBack<MerchantListResponseObject>() {
            @Override
            public void onSuccess(MerchantListResponseObject object) {
                hideLoading();
                // An empty or null result leaves paging unchanged and, with no rows loaded, shows the
                // empty view.
                if (object.getData() != null && object.getData().size() > 0) {
                    noDate.setVisibility(View.GONE);
                    infoList.addAll(object.getData());
                    // Example with 10 rows and totalCount 25: the first reply brings 10 rows, the
                    // page becomes 2, and 10 < 25 calls loadMoreComplete. The third reply brings 5
                    // rows, infoList reaches 25 and loadMoreEnd is called.
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(object.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                } else if (infoList.isEmpty()) {
                    noDate.setVisibility(View.VISIBLE);
                }
                // Checked on every success, including an empty reply, so an empty page while
                // infoList is still below totalCount calls loadMoreComplete.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                // The page is not advanced on failure, so the next load-more asks for the same
                // page again.
                adapter.loadMoreFail();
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
