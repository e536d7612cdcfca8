/*
 * Lists business areas for the areaCode extra, page by page, and returns the tapped one to the
 * calling screen. initViewsAndEvents builds the cursor and adapter, then calls refresh, which
 * clears the list and requests page 1. Load-more continues from the cursor each response advances.
 * A tap puts the area's name and record id into the result intent and closes the screen.
 */
package com.renravan.renravan.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestObject;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestParam;
import com.evlavik.model.response.businessArea.BusinessAreaListResponseObject;
import com.evlavik.model.response.businessArea.BusinessAreaListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.http.HttpTool;

import java.util.ArrayList;
import java.util.List;

public class TradingAreaActivity extends BaseActivity {

    /**
     * Sent as the areaId parameter of every area request.
     */
    private String areaCode;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_date)
    RelativeLayout noDate;

    private BaseQuickAdapter<BusinessAreaListResponseParam, BaseViewHolder> adapter;
    /**
     * Backs the adapter, and tap positions index straight into it.
     */
    private List<BusinessAreaListResponseParam> infoList = new ArrayList<>();

    /**
     * Shared paging cursor: refresh resets it, and each non-empty response moves it forward.
     */
    private PaginationBaseObject page;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        areaCode = extras.getString("areaCode");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading_area;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cursor and adapter have to exist before refresh, called at the end of this method,
        // uses them.
        page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BusinessAreaListResponseParam, BaseViewHolder>(R.layout.item_trading_area, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessAreaListResponseParam item) {
                helper.setText(R.id.item_text, item.getName());
            }
        };

        recyclerView.setAdapter(adapter);
        // Load-more calls requestArea without clearing, so each new page is appended.
        adapter.setOnLoadMoreListener(() -> requestArea(), recyclerView);

        // The lambda parameter named adapter hides the field of the same name; in this screen both
        // are the same list adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            final BusinessAreaListResponseParam param = infoList.get(position);

            Intent intent = new Intent();
            intent.putExtra("areaName", param.getName());
            intent.putExtra("areaId", param.getRecordId());
            // The caller receives RESULT_OK with areaName and areaId, and finish closes the screen
            // right after.
            setResult(RESULT_OK, intent);
            finish();
        });

        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        infoList.clear();
        // Rows are not reset here and stay at the 10 set in initViewsAndEvents. Clearing
        // firstQueryTime drops the previous first page's value.
        page.setPage(1);
        page.setFirstQueryTime(null);
        adapter.notifyDataSetChanged();
        requestArea();
    }

    /**
     * 获取商圈数据
     */
    private void requestArea() {
        showLoading();
        final BusinessAreaListRequestParam param = new BusinessAreaListRequestParam();
        param.setAreaId(areaCode);

        final BusinessAreaListRequestObject requestObject = new BusinessAreaListRequestObject();
        requestObject.setPagination(page);
        requestObject.setParam(param);

        httpTool.post(requestObject, Apis.TRADING_AREA, new HttpTool.HttpCallBack<BusinessAreaListResponseObject>() {
            @Override
            public void onSuccess(BusinessAreaListResponseObject result) {
                hideLoading();
                // A non-empty page hides the placeholder, appends its rows and advances the
                // cursor, for example from page 1 to 2, keeping the server's firstQueryTime.
                if (result.getData() != null && result.getData().size() > 0) {
                    noDate.setVisibility(View.GONE);
                    infoList.addAll(result.getData());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(result.getFirstQueryTime());
                    adapter.notifyDataSetChanged();

                } else if (infoList.isEmpty()) {
                    // The placeholder shows only when nothing was ever loaded. An empty later page
                    // keeps the existing rows.
                    noDate.setVisibility(View.VISIBLE);
                }

                // With 10 rows per page and a totalCount of 15, the second response brings the
                // list to 15 and loadMoreEnd stops paging. A smaller count re-arms load-more.
                if (infoList.size() >= result.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                hideLoading();
                // The cursor is unchanged on failure, so the adapter's retry requests the same
                // page.
                adapter.loadMoreFail();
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
