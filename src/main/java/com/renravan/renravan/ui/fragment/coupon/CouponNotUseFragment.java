/*
 * Lists the logged-in member's unused coupons, with pull-to-refresh. Setup attaches an adapter
 * over infoList and sends the first request. Each refresh empties infoList, redraws and requests
 * again. A reply either appends coupons and redraws, or shows the empty-state view when nothing
 * comes back.
 */
package com.renravan.renravan.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.model.request.member.MemberDiscountListRequestObject;
import com.evlavik.model.request.member.MemberDiscountListRequestParam;
import com.evlavik.model.response.member.MemberDiscountListResponseObject;
import com.evlavik.model.response.member.MemberDiscountListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseFragment;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponNotUseFragment extends BaseFragment {

    @Bind(R.id.list_coupon)
    RecyclerView listCoupon;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.no_date)
    RelativeLayout noDate;

    /**
     * Draws each coupon as an item_coupon_not_use row, reading straight from infoList.
     */
    private BaseQuickAdapter<MemberDiscountListResponseParam, BaseViewHolder> adapter;
    /**
     * Shared with the adapter by reference: it is cleared and refilled but never reassigned, so
     * the adapter always sees the current data.
     */
    private List<MemberDiscountListResponseParam> infoList = new ArrayList<>();

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initViewsAndEvents() {
        // The bound views listCoupon and refreshLayout must already be set here, because they are
        // used at once.
        initAdapter();
        refreshLayout.setOnRefreshListener(() -> {
            // Clearing first makes a reload replace the shown coupons, because onSuccess only
            // appends.
            infoList.clear();
            adapter.notifyDataSetChanged();
            requestDiscount();
        });
    }

    private void initAdapter() {
        listCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<MemberDiscountListResponseParam, BaseViewHolder>(R.layout.item_coupon_not_use, infoList) {
            @Override
            protected void convert(BaseViewHolder holder, MemberDiscountListResponseParam responseParam) {
                holder.setText(R.id.tv_money, responseParam.getPrice());
                // With a full-money value of 100 the row reads 满100元可用, meaning the coupon can be
                // used once spending reaches 100 yuan.
                holder.setText(R.id.tv_full, "满" + responseParam.getFullMoney() + "元可用");
                holder.setText(R.id.tv_name, responseParam.getTitle());
                holder.setText(R.id.tv_code, "优惠券编码:" + responseParam.getCode());
            }
        };
        listCoupon.setAdapter(adapter);
        requestDiscount();
    }

    private void requestDiscount() {
        showLoading();
        MemberDiscountListRequestParam requestParam = new MemberDiscountListRequestParam();
        // The member id of the logged-in user is sent as the record id, so each member sees only
        // their own coupons.
        requestParam.setRecordId(MyApplication.getLoginUser().getMemberId());
        // status "0": coupons not used yet
        requestParam.setStatus("0");
        MemberDiscountListRequestObject requestObject = new MemberDiscountListRequestObject();
        requestObject.setParam(requestParam);
        httpTool.post(requestObject, Apis.DISCOUNT_LIST, new HttpTool.HttpCallBack<MemberDiscountListResponseObject>() {
            @Override
            public void onSuccess(MemberDiscountListResponseObject object) {
                // Both callbacks end the loading state and any refresh spinner, so neither stays
                // on after a reply.
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A null or empty data list counts as no coupons and shows the empty view; after a
                // refresh the list is then already empty.
                if (object.getData() != null && object.getData().size() > 0) {
                    noDate.setVisibility(View.GONE);
                    infoList.addAll(object.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    noDate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // The server's message is shown, and the list and empty view are left as they
                // were.
                showToast(msg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated view fields from the layout returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class tears the view down.
        ButterKnife.unbind(this);
    }
}
