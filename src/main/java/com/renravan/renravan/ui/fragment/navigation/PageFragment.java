/*
 * One tab of a merchant list, with paged loading, pull to refresh and load-more. The constructor
 * stores the city and coordinates, along with the tab and category ids, in the arguments; onCreate
 * reads them back. initViewsAndEvents builds the adapter over infoList and starts the first
 * refresh. refreshContent resets the pagination and empties the list, then calls requestContent.
 * Each successful page appends to infoList, advances the page and keeps the reply's first query
 * time for the next request. Load-more stops once the list reaches the reply's total count.
 */
package com.renravan.renravan.ui.fragment.navigation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.merchant.MerchantListRequestObject;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.response.merchant.MerchantListResponseObject;
import com.evlavik.model.response.merchant.MerchantListResponseParam;
import com.renravan.renravan.R;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.base.BaseFragment;
import com.renravan.renravan.ui.activity.home.IntroduceDetailActivity;
import com.renravan.renravan.ui.adapter.MyListBaseAdapter;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.image.GlideUtils;
import com.renravan.renravan.utils.view.MyGridView;
import com.renravan.renravan.utils.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchants of one sub-category tab (c=1011): the "默认" tab (empty recordId) lists the whole
 * category (type "1", recordId = titleId), the others their sub-category (type "2").
 */
@SuppressLint("ValidFragment")
public class PageFragment extends BaseFragment {

    /**
     * All these come from the arguments. They stay null or 0 when the fragment was built with the
     * no-argument constructor and no arguments were set.
     */
    private String cityCode, recordId, titleId;
    private double latitude, longitude;

    private MyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout noDate;

    private PaginationBaseObject page;
    private BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder> adapter;
    /**
     * The adapter holds this same list instance. Every clear or addAll must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private final List<MerchantListResponseParam> infoList = new ArrayList<>();

    /**
     * The system re-creates fragments through this constructor. The values then come back from the
     * saved arguments.
     */
    public PageFragment() {
    }

    /**
     * Values go into the arguments rather than fields, so they survive the fragment being
     * re-created.
     */
    public PageFragment(String cityCode, double latitude, double longitude, String recordId, String titleId) {
        Bundle args = new Bundle();
        args.putString("cityCode", cityCode);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putString("recordId", recordId);
        args.putString("titleId", titleId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cityCode = args.getString("cityCode");
            latitude = args.getDouble("latitude");
            longitude = args.getDouble("longitude");
            recordId = args.getString("recordId");
            titleId = args.getString("titleId");
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; the views are looked up here so initViewsAndEvents
        // can use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        noDate = view.findViewById(R.id.no_date);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Pagination is recreated each time the view is, and refreshContent then sets it to page
        // 1.
        page = new PaginationBaseObject();
        infoList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder>(R.layout.item_user_collect, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, MerchantListResponseParam item) {
                ImageView itemImage = helper.getView(R.id.item_image);
                // A null or whitespace-only URL gets the default drawable without any load.
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.concerImg(itemImage, R.drawable.default_list);
                } else {
                    GlideUtils.concerImg(itemImage, R.drawable.default_list, item.getImgurl());
                }
                helper.setText(R.id.school_name, item.getName());
                helper.setText(R.id.item_location, item.getDistance());
                helper.setText(R.id.item_eye, item.getBusinessAreaName());
                // at most three courses; "more" when there are three or more
                List<String> courseList = item.getCourseList();
                // Trace: 5 courses show 3 plus "more"; exactly 3 show all 3 plus "more"; 2 show 2
                // and no "more".
                boolean more = courseList != null && courseList.size() >= 3;
                if (courseList != null && courseList.size() > 3) {
                    courseList = courseList.subList(0, 3);
                }
                helper.getView(R.id.tv_more).setVisibility(more ? View.VISIBLE : View.GONE);
                MyGridView gridView = helper.getView(R.id.lesson_type);
                // A new grid adapter is made on every bind. A null courseList gives an empty grid
                // because MyListBaseAdapter counts null as zero rows.
                gridView.setAdapter(new MyListBaseAdapter<String>(courseList, R.layout.item_lesson_type) {
                    @Override
                    public void bindView(ViewHolder holder, String obj) {
                        ((TextView) holder.getView(R.id.lesson_name)).setText(obj);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more calls requestContent with the page number the last success left in place.
        adapter.setOnLoadMoreListener(this::requestContent, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), IntroduceDetailActivity.class);
            // The position indexes infoList directly, which matches the rows because the adapter
            // shows that same list.
            intent.putExtra("recordId", infoList.get(position).getRecordId());
            intent.putExtra("position", position);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once; showLoading in requestContent indicates the
            // request instead.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            refreshContent();
        });
        refreshContent();
    }

    private void refreshContent() {
        // The list is emptied and shown empty before the request, so the first page replaces the
        // old rows rather than adding to them.
        infoList.clear();
        page.setPage(1);
        page.setRows(10);
        // A null first query time starts a new query, and each success stores the reply's value
        // for the following pages.
        page.setFirstQueryTime(null);
        adapter.notifyDataSetChanged();
        requestContent();
    }

    private void requestContent() {
        showLoading();
        MerchantListRequestParam param = new MerchantListRequestParam();
        // Trace: the "默认" tab has an empty recordId, so it sends type "1" with titleId. A tab with
        // recordId "7" sends type "2" with "7".
        if (StringUtils.isEmpty(recordId)) {
            param.setType("1");
            param.setRecordId(titleId);
        } else {
            param.setType("2");
            param.setRecordId(recordId);
        }
        param.setCode(cityCode);
        // Coordinates are sent as decimal text from String.valueOf, for example 39.9 becomes
        // "39.9".
        param.setLatitude(String.valueOf(latitude));
        param.setLongitude(String.valueOf(longitude));
        MerchantListRequestObject object = new MerchantListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, Apis.SHOPPER_LIST, new HttpTool.HttpCallBack<MerchantListResponseObject>() {
            @Override
            public void onSuccess(MerchantListResponseObject result) {
                hideLoading();
                // Only a non-empty page advances the page number, so an empty reply does not skip
                // a page.
                if (result.getData() != null && result.getData().size() > 0) {
                    noDate.setVisibility(View.GONE);
                    infoList.addAll(result.getData());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(result.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                } else if (infoList.isEmpty()) {
                    noDate.setVisibility(View.VISIBLE);
                }
                // Trace with a total of 23 at 10 rows: after pages 1 and 2, 20 < 23, so load-more
                // stays on. Page 3 brings 23, and load-more ends. A total of 0 ends it at once.
                if (infoList.size() >= result.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                // The page is not advanced on failure, so the next load-more retries the same
                // page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }
}
