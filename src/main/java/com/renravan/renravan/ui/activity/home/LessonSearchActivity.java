/*
 * Searches course providers by name and shows the matches in a paged list, with the member's past
 * search words as tappable tags. Startup requests a location fix, loads the history tags and
 * prepares the result list. A tag tap or the search button sets searchName, swaps the history
 * panel for the result panel and calls refresh. refresh clears the results and resets paging, then
 * requestShopper sends the name, area code and coordinates and appends each returned page.
 * Emptying the search box brings the history back.
 */
package com.renravan.renravan.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.merchant.MerchantListRequestObject;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.request.merchant.SearchHotWordRequestObject;
import com.evlavik.model.request.merchant.SearchHotWordRequestParam;
import com.evlavik.model.response.merchant.MerchantListResponseObject;
import com.evlavik.model.response.merchant.MerchantListResponseParam;
import com.evlavik.model.response.merchant.SearchHotWordResponseObject;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.adapter.MyListBaseAdapter;
import com.renravan.renravan.utils.BaiduLocationTool;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.flow.FlowLayout;
import com.renravan.renravan.utils.flow.TagAdapter;
import com.renravan.renravan.utils.flow.TagFlowLayout;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.image.GlideUtils;
import com.renravan.renravan.utils.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class LessonSearchActivity extends BaseActivity {


    @Bind(R.id.search_content)
    EditText searchContent;
    @Bind(R.id.history_list)
    TagFlowLayout historyList;
    @Bind(R.id.search_history)
    LinearLayout searchHistory;
    @Bind(R.id.search_result)
    RecyclerView searchResult;
    @Bind(R.id.no_date)
    RelativeLayout noDate;
    @Bind(R.id.layout_search)
    RelativeLayout layoutSearch;

    /**
     * Paging state shared by refresh and requestShopper: page number, rows per page and the first
     * query time the server returns with page data.
     */
    private PaginationBaseObject page;

    /**
     * The history tag adapter holds this list, so words are added here and the adapter is then
     * told to redraw.
     */
    private List<String> historyLists = new ArrayList<>();
    /**
     * The result adapter holds this list, so refresh clears it in place instead of replacing it.
     */
    private List<MerchantListResponseParam> resultList = new ArrayList<>();
    private BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder> adapter;

    private String searchName;
    private String cityCode;
    private double latitude;
    private double longitude;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_lessson_search;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only fills the location fields and starts no request; until the fix arrives,
        // requestShopper sends the defaults, a null code and "0.0" for both coordinates.
        BaiduLocationTool.newInstance(this).startLocation((BDLocation location) -> {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            cityCode = location.getAdCode();
        });
        initHistory();
        initAdapter();
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box switches back to history; typing starts no search and leaves
                // the history panel as it is until the search button or a tag tap.
                if (s.length() <= 0) {
                    searchHistory.setVisibility(View.VISIBLE);
                    layoutSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        // Paging starts at page 1 with 10 rows per request.
        page = new PaginationBaseObject();
        page.setPage(1);
        page.setRows(10);
        searchResult.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the provider's image (the default drawable when the URL is empty), name,
        // distance, area name and up to three course names.
        adapter = new BaseQuickAdapter<MerchantListResponseParam, BaseViewHolder>(R.layout.item_user_collect, resultList) {
            @Override
            protected void convert(BaseViewHolder helper, MerchantListResponseParam item) {
                ImageView itemImage = helper.getView(R.id.item_image);
                String imgurl = item.getImgurl();
                if (StringUtils.isEmpty(imgurl)) {
                    GlideUtils.concerImg(itemImage, R.drawable.default_list);
                } else {
                    GlideUtils.concerImg(itemImage, R.drawable.default_list, imgurl);
                }
                helper.setText(R.id.school_name, item.getName());
                helper.setText(R.id.item_location, item.getDistance());
                helper.setText(R.id.item_eye, item.getBusinessAreaName());
                MyGridView grdLessonType = helper.getView(R.id.lesson_type);
                List<String> courseList = item.getCourseList();
                // Course names are capped at three, and the more marker shows whenever there are
                // at least three: 5 courses show the first 3 plus the marker, exactly 3 show all 3
                // plus the marker, and 2 show both without it.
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
                // A new grid adapter is set on every bind because rows are recycled and each item
                // carries its own course list.
                grdLessonType.setAdapter(new MyListBaseAdapter<String>(courseList, R.layout.item_lesson_type) {
                    @Override
                    public void bindView(ViewHolder holder, String item) {
                        TextView tv = holder.getView(R.id.lesson_name);
                        tv.setText(item);
                    }
                });
            }
        };
        searchResult.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes resultList directly because the adapter shows that same list; it is
            // also passed on to the detail screen.
            bundle.putString("recordId", resultList.get(position).getRecordId());
            bundle.putInt("position", position);
            go(IntroduceDetailActivity.class, bundle);
        });
        // Load more fetches the next page with the current searchName and the page number that the
        // last successful response advanced.
        adapter.setOnLoadMoreListener(() -> {
            requestShopper();
        }, searchResult);
    }

    private void initHistory() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        historyList.setAdapter(new TagAdapter<String>(historyLists) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history,
                        historyList, false);
                tv.setText(s);
                return tv;
            }
        });

        // A tag tap runs the same steps as the search button but skips its empty-text check, using
        // the tag's word as the query.
        historyList.setOnTagClickListener((view, position, parent) -> {
            String s = historyLists.get(position);
            searchContent.setText(s);
            searchHistory.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.VISIBLE);
            searchName = s;
            refresh();
            return false;
        });
        requestHistory();
    }

    private void refresh() {
        // Clearing in place, resetting to page 1 and dropping the first query time make the next
        // request start a new result set; notifying first empties the list on screen at once.
        resultList.clear();
        page.setPage(1);
        page.setRows(10);
        page.setFirstQueryTime(null);
        adapter.notifyDataSetChanged();
        requestShopper();
    }

    private void requestShopper() {
        showLoading();
        MerchantListRequestParam param = new MerchantListRequestParam();
        param.setType("3");
        param.setSearchName(searchName);
        param.setCode(cityCode);
        param.setLatitude(String.valueOf(latitude));
        param.setLongitude(String.valueOf(longitude));
        MerchantListRequestObject object = new MerchantListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, Apis.SHOPPER_LIST,
                new HttpTool.HttpCallBack<MerchantListResponseObject>() {
                    @Override
                    public void onSuccess(MerchantListResponseObject result) {
                        hideLoading();
                        // Only a non-empty page advances the page number and stores the server's
                        // first query time; an empty reply shows the no-data view only when
                        // nothing was loaded before, and otherwise leaves the list as it is.
                        if (result.getData() != null && result.getData().size() > 0) {
                            noDate.setVisibility(View.GONE);
                            resultList.addAll(result.getData());
                            page.setPage(page.getPage() + 1);
                            page.setFirstQueryTime(result.getFirstQueryTime());
                            adapter.notifyDataSetChanged();
                        } else if (resultList.isEmpty()) {
                            noDate.setVisibility(View.VISIBLE);
                        }
                        // Paging ends once the list holds the server's total: with 25 in total,
                        // pages of 10 give 10 and then 20 (more to load), and the third page
                        // reaches 25 and ends it. A total of 0 with no data also ends it.
                        if (resultList.size() >= result.getTotalCount()) {
                            //数据全部加载完毕
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        // page is advanced only on success, so a retry after this failure asks for
                        // the same page again.
                        adapter.loadMoreFail();
                        showToast(msg);
                    }
                });
    }

    private void requestHistory() {
        showLoading();
        SearchHotWordRequestParam param = new SearchHotWordRequestParam();
        // History is fetched for the logged-in member's id, so this relies on MyApplication
        // holding a logged-in user.
        param.setRecordId(MyApplication.getLoginUser().getMemberId());
        SearchHotWordRequestObject object = new SearchHotWordRequestObject();
        object.setParam(param);
        httpTool.post(object, Apis.SEARCH_HISTORY,
                new HttpTool.HttpCallBack<SearchHotWordResponseObject>() {

                    @Override
                    public void onSuccess(SearchHotWordResponseObject result) {
                        hideLoading();
                        // Words are appended to any already shown; a missing or empty list leaves
                        // the tags unchanged.
                        if (result.getData().getSearchNameList() != null && result.getData().getSearchNameList().size() > 0) {
                            historyLists.addAll(result.getData().getSearchNameList());
                            historyList.getAdapter().notifyDataChanged();
                        }
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.actionbar_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_search:
                // Empty input shows a toast and returns, keeping the current panel, query and
                // results.
                String s = StringUtils.getEditString(searchContent);
                if (StringUtils.isEmpty(s)) {
                    showToast("请输入课程名称");
                    return;
                }
                searchHistory.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                searchName = s;
                refresh();
                break;
            default:
                break;
        }
    }
}
