/*
 * Lists sign-ups for one record, page by page, with 10 rows per request. Each successful page is
 * appended to infoList, which the adapter shows. Load-more runs the same request for the next page
 * number. Tapping a phone number opens the dialer.
 */
package com.renravan.renravan.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.merchant.ListenTestSignListRequestObject;
import com.evlavik.model.request.merchant.ListenTestSignListRequestParam;
import com.evlavik.model.response.merchant.ListenTestSignListResponseObject;
import com.evlavik.model.response.merchant.ListenTestSignListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.http.HttpTool;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 报名信息的界面
 */

public class SignMessageActivity extends BaseActivity {

    @Bind(R.id.sign_list)
    RecyclerView signList;

    /**
     * Read from the "shopperId" extra and sent as the request's recordId.
     */
    private String shopperId;
    /**
     * The adapter shares this list, so rows appear by appending to it and then notifying the
     * adapter.
     */
    private List<ListenTestSignListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<ListenTestSignListResponseParam, com.chad.library.adapter.base.BaseViewHolder> adapter;

    /**
     * Pagination state for every request: the page number to fetch next, the rows per page, and
     * the first-query time from the last response.
     */
    private PaginationBaseObject page;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        shopperId = extras.getString("shopperId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_message;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
    }

    private void initAdapter() {
        // Starts at page 1 with 10 rows; after two full pages the next request asks for page 3,
        // with 20 rows shown.
        page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        signList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ListenTestSignListResponseParam, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_sign_message, infoList) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ListenTestSignListResponseParam item) {
                helper.setText(R.id.sign_date, "报名时间:" + item.getCommitdate());
                helper.setText(R.id.sign_name, item.getName());
                TextView phone = helper.getView(R.id.sign_phone);
                phone.setText(item.getPhone());
                // The lambda captures this row's item. ACTION_DIAL opens the dialer with the
                // number filled in and does not place the call.
                phone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone()))));
            }
        };
        signList.setAdapter(adapter);
        // Load-more calls the same request; page decides which rows come back.
        adapter.setOnLoadMoreListener(this::requestListenTest, signList);
        requestListenTest();
    }

    private void requestListenTest() {
        showLoading();
        ListenTestSignListRequestParam param = new ListenTestSignListRequestParam();
        param.setRecordId(shopperId);
        ListenTestSignListRequestObject object = new ListenTestSignListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, Apis.LISTEN_TEST_LIST, new HttpTool.HttpCallBack<ListenTestSignListResponseObject>() {
            @Override
            public void onSuccess(ListenTestSignListResponseObject result) {
                hideLoading();
                // An empty page leaves the page number as it is, so the next load-more asks for
                // the same page.
                if (result.getData() != null && result.getData().size() > 0) {
                    infoList.addAll(result.getData());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(result.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }
                // Example: with totalCount 25, 20 rows after two pages gives loadMoreComplete, and
                // 25 after the third gives loadMoreEnd.
                if (infoList.size() >= result.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                // The page number is unchanged, so a retry fetches the page that failed.
                adapter.loadMoreFail();
                showToast(message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is bound after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
