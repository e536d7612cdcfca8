/*
 * Shows the logged-in member's notices as a paged list that grows as the user scrolls and resets
 * on pull-to-refresh. infoList is the single store shared by the adapter, the click handler and
 * the paging logic. page is the cursor sent with every request and holds a page number, a row
 * count and the first-query time returned by the server. Each successful non-empty response
 * appends rows and advances the cursor, and tapping a row opens NoticeDetailActivity with that
 * notice's recordId.
 */
package com.renravan.renravan.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.notice.NoticeListRequestObject;
import com.evlavik.model.request.notice.NoticeListRequestParam;
import com.evlavik.model.response.notice.NoticeListResponseObject;
import com.evlavik.model.response.notice.NoticeListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeNoticeActivity extends BaseActivity {

    @Bind(R.id.sign_list)
    RecyclerView signList;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.no_date)
    RelativeLayout noDate;

    private BaseQuickAdapter<NoticeListResponseParam, com.chad.library.adapter.base.BaseViewHolder> adapter;
    private List<NoticeListResponseParam> infoList = new ArrayList<>();
    private PaginationBaseObject page;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        refreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is stopped right away, and the loading indicator from
            // requestNotice covers the reload instead.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            refresh();
        });
    }

    private void initAdapter() {
        // The cursor starts at page 1 with 10 rows per request; refresh resets it to these same
        // values.
        page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        signList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<NoticeListResponseParam, com.chad.library.adapter.base.BaseViewHolder>(
                R.layout.item_home_notice, infoList) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, NoticeListResponseParam item) {
                holder.setText(R.id.notice_title, item.getTitle());
                holder.setText(R.id.notice_time, item.getDatetime());
                holder.setText(R.id.notice_content, item.getContent());
            }
        };
        signList.setAdapter(adapter);
        // Scrolling near the end requests the next page with the current cursor.
        adapter.setOnLoadMoreListener(() -> requestNotice(), signList);
        // The first page is requested here, before any scroll or refresh.
        requestNotice();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes infoList directly because that is the list the adapter displays.
            bundle.putString("recordId", infoList.get(position).getRecordId());
            go(NoticeDetailActivity.class, bundle);
        });

    }

    private void refresh() {
        // Clearing and notifying before the request empties the screen, and setting the
        // first-query time to null drops the value carried over from earlier pages.
        infoList.clear();
        page.setPage(1);
        page.setRows(10);
        page.setFirstQueryTime(null);
        adapter.notifyDataSetChanged();
        requestNotice();
    }

    private void requestNotice() {
        showLoading();
        NoticeListRequestParam requestParam = new NoticeListRequestParam();
        // The logged-in user's member id is sent as the record id.
        requestParam.setRecordId(MyApplication.getLoginUser().getMemberId());
        NoticeListRequestObject requestObject = new NoticeListRequestObject();
        requestObject.setParam(requestParam);
        requestObject.setPagination(page);
        httpTool.post(requestObject, Apis.NOTICE_LIST,
                new HttpTool.HttpCallBack<NoticeListResponseObject>() {
            @Override
            public void onSuccess(NoticeListResponseObject responseObject) {
                hideLoading();
                // Only a non-empty page advances the cursor and stores the server's first-query
                // time; an empty reply leaves page unchanged.
                if (responseObject.getData() != null && responseObject.getData().size() > 0) {
                    noDate.setVisibility(View.GONE);
                    infoList.addAll(responseObject.getData());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(responseObject.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                } else if (infoList.isEmpty()) {
                    noDate.setVisibility(View.VISIBLE);
                }
                // For example, with totalCount 23 and 10 rows per page, the list holds 10, 20,
                // then 23 rows. At 23, loadMoreEnd stops further loads, while the earlier loads
                // call loadMoreComplete to allow another.
                if (infoList.size() >= responseObject.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String error, String errorType) {
                hideLoading();
                // page was not advanced, so the next load-more asks for the same page again.
                adapter.loadMoreFail();
                showToast(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
