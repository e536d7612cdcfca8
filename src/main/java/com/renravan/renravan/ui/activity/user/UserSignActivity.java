/*
 * Shows the logged-in member's sign-up records as a list that loads ten rows per page from the
 * server and can be reset by pull-to-refresh. initAdapter prepares the page cursor, the adapter
 * and the listeners, then fires the first request. Load-more and refresh both end in requestSign,
 * which posts the shared page object and, on success, appends rows, advances the page number and
 * keeps the server's first query time for the next call. infoList is shared by the adapter and the
 * item-click handler, so a clicked position maps straight to its record.
 */
package com.renravan.renravan.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.merchant.SignupMerchantListRequestObject;
import com.evlavik.model.request.merchant.SignupMerchantListRequestParam;
import com.evlavik.model.response.merchant.SignupMerchantListResponseObject;
import com.evlavik.model.response.merchant.SignupMerchantListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.home.IntroduceDetailActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.image.GlideUtils;
import com.renravan.renravan.utils.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserSignActivity extends BaseActivity {
    @Bind(R.id.sign_list)
    RecyclerView signList;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.no_date)
    RelativeLayout noDate;
    /**
     * Filled and cleared in place, never replaced, so the adapter built on it always sees the
     * current rows.
     */
    private List<SignupMerchantListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<SignupMerchantListResponseParam, BaseViewHolder> adapter;
    /**
     * Paging cursor reused by every request: page number, rows per page and the first query time
     * taken from the last successful response.
     */
    private PaginationBaseObject page;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        // The pull spinner is dropped at once; progress during the reload is shown through
        // showLoading inside requestSign.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            refresh();
        });
    }

    private void initAdapter() {
        page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        signList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SignupMerchantListResponseParam, BaseViewHolder>(
                R.layout.item_user_sign, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, SignupMerchantListResponseParam item) {
                ImageView itemImage = helper.getView(R.id.item_image);
                String image = item.getImgurl();
                if (StringUtils.isEmpty(image)) {
                    GlideUtils.concerImg(itemImage, R.drawable.default_list);
                } else {
                    GlideUtils.concerImg(itemImage, R.drawable.default_list, image);
                }
                helper.setText(R.id.school_name, item.getName());
                helper.setText(R.id.school_date, "报名时间:" + item.getCommitdate());
            }
        };
        signList.setAdapter(adapter);
        // Each load-more asks for whatever page number the last successful response left in page.
        adapter.setOnLoadMoreListener(() -> {
            requestSign();
        }, signList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes infoList, the same list the adapter draws, so the record id matches
            // the tapped row.
            bundle.putString("recordId", infoList.get(position).getRecordId());
            bundle.putInt("position", position);
            go(IntroduceDetailActivity.class, bundle);
        });
        requestSign();
    }

    /**
     * Resets to page 1 with no first query time, and empties the list and redraws before
     * requesting, so the first page is not appended to the old rows.
     */
    private void refresh() {
        infoList.clear();
        page.setPage(1);
        page.setRows(10);
        page.setFirstQueryTime(null);
        adapter.notifyDataSetChanged();
        requestSign();
    }

    private void requestSign() {
        showLoading();
        SignupMerchantListRequestParam param = new SignupMerchantListRequestParam();
        param.setRecordId(MyApplication.getLoginUser().getMemberId());
        SignupMerchantListRequestObject object = new SignupMerchantListRequestObject();
        object.setPagination(page);
        object.setParam(param);
        httpTool.post(object, Apis.SIGN_UP_LIST,
                new HttpTool.HttpCallBack<SignupMerchantListResponseObject>() {
                    @Override
                    public void onSuccess(SignupMerchantListResponseObject result) {
                        hideLoading();
                        // Null or empty data leaves page unchanged, and the empty view appears
                        // only when nothing has been loaded at all, so an empty later page keeps
                        // the rows already shown.
                        if (result.getData() != null && result.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                            infoList.addAll(result.getData());
                            page.setPage(page.getPage() + 1);
                            page.setFirstQueryTime(result.getFirstQueryTime());
                            adapter.notifyDataSetChanged();
                        } else if (infoList.isEmpty()) {
                            noDate.setVisibility(View.VISIBLE);
                        }
                        // Example: with a total count of 23, after pages of 10 and 10 the list
                        // holds 20, so loading continues; after the last 3 it holds 23 and
                        // loadMoreEnd stops further requests.
                        if (infoList.size() >= result.getTotalCount()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(String erromsg, String errortype) {
                        hideLoading();
                        // page is not advanced on failure, so the next load-more attempt asks for
                        // the same page again.
                        adapter.loadMoreFail();
                        showToast(erromsg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
