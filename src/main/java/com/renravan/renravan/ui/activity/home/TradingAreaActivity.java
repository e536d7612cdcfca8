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

/**
 * Pages through the business areas of areaCode. Tapping one returns its areaName and areaId with
 * RESULT_OK and closes the screen.
 */
public class TradingAreaActivity extends BaseActivity {

    private String areaCode;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_date)
    RelativeLayout noDate;

    private BaseQuickAdapter<BusinessAreaListResponseParam, BaseViewHolder> adapter;
    private List<BusinessAreaListResponseParam> infoList = new ArrayList<>();

    private PaginationBaseObject page;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        this.areaCode = extras.getString("areaCode");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading_area;
    }

    @Override
    protected void initViewsAndEvents() {
        // Rows stay 10 for every page; refresh resets only the page number and first query time.
        this.page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new BaseQuickAdapter<BusinessAreaListResponseParam, BaseViewHolder>(R.layout.item_trading_area, this.infoList) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessAreaListResponseParam item) {
                helper.setText(R.id.item_text, item.getName());
            }
        };

        this.recyclerView.setAdapter(this.adapter);
        // Load-more requests the current page without resetting it.
        this.adapter.setOnLoadMoreListener(() -> TradingAreaActivity.this.requestArea(), this.recyclerView);

        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            final BusinessAreaListResponseParam param = TradingAreaActivity.this.infoList.get(position);

            Intent intent = new Intent();
            intent.putExtra("areaName", param.getName());
            intent.putExtra("areaId", param.getRecordId());
            // The caller reads "areaName" and "areaId" from the result intent.
            TradingAreaActivity.this.setResult(RESULT_OK, intent);
            TradingAreaActivity.this.finish();
        });

        // The first page is requested as soon as the views are set up.
        this.refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Clearing before requesting makes the first response fill an empty list instead of
        // appending.
        this.infoList.clear();
        this.page.setPage(1);
        this.page.setFirstQueryTime(null);
        this.adapter.notifyDataSetChanged();
        this.requestArea();
    }

    /**
     * 获取商圈数据
     */
    private void requestArea() {
        this.showLoading();
        final BusinessAreaListRequestParam param = new BusinessAreaListRequestParam();
        // The area code from the extras is sent as the areaId filter.
        param.setAreaId(this.areaCode);

        final BusinessAreaListRequestObject requestObject = new BusinessAreaListRequestObject();
        requestObject.setPagination(this.page);
        requestObject.setParam(param);

        this.httpTool.post(requestObject, Apis.TRADING_AREA, new HttpTool.HttpCallBack<BusinessAreaListResponseObject>() {
            @Override
            public void onSuccess(BusinessAreaListResponseObject result) {
                TradingAreaActivity.this.hideLoading();
                if (result.getData() != null && result.getData().size() > 0) {
                    TradingAreaActivity.this.noDate.setVisibility(View.GONE);
                    TradingAreaActivity.this.infoList.addAll(result.getData());
                    // The page advances only when rows arrive, so an empty or failed response
                    // leaves the next request on the same page.
                    TradingAreaActivity.this.page.setPage(TradingAreaActivity.this.page.getPage() + 1);
                    TradingAreaActivity.this.page.setFirstQueryTime(result.getFirstQueryTime());
                    TradingAreaActivity.this.adapter.notifyDataSetChanged();

                } else if (TradingAreaActivity.this.infoList.isEmpty()) {
                    TradingAreaActivity.this.noDate.setVisibility(View.VISIBLE);
                }

                // With totalCount 15, the list holds 10 then 15 items. At 15 >= 15 loading ends.
                if (TradingAreaActivity.this.infoList.size() >= result.getTotalCount()) {
                    TradingAreaActivity.this.adapter.loadMoreEnd();
                } else {
                    TradingAreaActivity.this.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                TradingAreaActivity.this.hideLoading();
                // loadMoreFail allows a retry of the same page.
                TradingAreaActivity.this.adapter.loadMoreFail();
                TradingAreaActivity.this.showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
