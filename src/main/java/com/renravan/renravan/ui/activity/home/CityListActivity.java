/*
 * Lets the user pick a city from a server-provided list that is sorted by each name's pinyin
 * spelling and grouped under its first letter, then returns the choice to the caller. Cities
 * arrive through HttpTool, each one gets a sort letter, and the full list in SourceDateList feeds
 * SortAdapter. The search box filters that list, and the side bar jumps to the first row for a
 * letter. Separately, the device location fills the current-city line.
 */
package com.renravan.renravan.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.areas.AreasResponseObject;
import com.evlavik.model.response.areas.CityListResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.utils.BaiduLocationTool;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.citylist.CharacterParser;
import com.renravan.renravan.utils.citylist.PinyinComparator;
import com.renravan.renravan.utils.citylist.SideBar;
import com.renravan.renravan.utils.citylist.SortAdapter;
import com.renravan.renravan.utils.citylist.SortModel;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.view.EditTextWithDel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CityListActivity extends BaseActivity {
    @Bind(R.id.now_city)
    TextView nowCity;

    private SideBar sideBar;
    private SortAdapter adapter;
    private EditTextWithDel searchView;
    private ListView sortListView;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Holds the full set of cities. The adapter starts on this same list, and filtering reads from
     * it rather than from the adapter.
     */
    private ArrayList<SortModel> SourceDateList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initListener();
        loadData();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        SourceDateList = new ArrayList<>();
        adapter = new SortAdapter(this, SourceDateList);

        sortListView = findViewById(R.id.list_view);
        sideBar = findViewById(R.id.sidrbar);
        searchView = findViewById(R.id.search_bar);
        TextView dialog = findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sortListView.setAdapter(adapter);

        // The location callback only sets the displayed current city; it does not touch the list
        // or the returned result.
        BaiduLocationTool.newInstance(this).startLocation(location -> {
            String city = location.getCity();
            if (!StringUtils.isEmpty(city)) {
                nowCity.setText("当前城市：" + city);
            } else {
                nowCity.setText("定位失败...");
            }
        });
    }

    private void initListener() {
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A value of -1 means no row carries that letter, so the list stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        searchView.setOnChangeListener(editable -> {
            //根据输入框输入值的改变来过滤搜索
            String text = editable.toString();
            filterData(text);
        });
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            // Reading the row through the adapter keeps the tapped item correct while a filtered
            // list is showing.
            SortModel model = (SortModel) sortListView.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("cityName", model.getName());
            intent.putExtra("cityCode", model.getAreaCode());
            // Callers receive cityName and cityCode with RESULT_OK; leaving through tv_finish
            // returns without setting a result.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void loadData() {
        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        RequestBaseObject request = new RequestBaseObject();
        httpTool.post(request, Apis.CITY_LIST,
                new HttpTool.HttpCallBack<AreasResponseObject>() {
            @Override
            public void onSuccess(AreasResponseObject responseObject) {
                hideLoading();
                List<CityListResponseParam> data = responseObject.getData();
                List<SortModel> models = new LinkedList<>();
                // Each city becomes a SortModel holding only its code and name; its sort letter is
                // added in the overload below.
                for (CityListResponseParam item : data) {
                    SortModel model = new SortModel();
                    model.setAreaCode(item.getCode());
                    model.setName(item.getCityName());
                    models.add(model);
                }
                loadData(models);
            }

            @Override
            public void onError(String error, String errorType) {
                hideLoading();
                showToast(error);
            }
        });
    }

    /**
     * Takes the first character of each name's pinyin as its sort letter, appends the model to
     * SourceDateList, then re-sorts and refreshes. For example, a spelling starting with 'g'
     * upper-cases to G and matches [A-Z], while one starting with a digit or symbol gets '#'.
     * Models are appended rather than replaced, so each call grows the list.
     */
    private void loadData(List<SortModel> source) {
        for (SortModel model : source) {
            String pinyin = characterParser.getSpelling(model.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                model.setSortLetters(sortString.toUpperCase());
            } else {
                model.setSortLetters("#");
            }
            SourceDateList.add(model);
        }
        // Sorting the shared list in place is what the adapter displays after
        // notifyDataSetChanged.
        Collections.sort(SourceDateList, pinyinComparator);
        adapter.notifyDataSetChanged();
    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        // An empty query reuses SourceDateList itself rather than a copy, so the sort below
        // reorders the full list in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A city matches when its name contains the query, ignoring case, or when its
                // pinyin spelling starts with the query. For example, a spelling beginning with
                // 'be' matches the query 'BE' by prefix even if the name has no Latin letters.
                if (name.toUpperCase().contains(filterStr.toString().toUpperCase())
                        || characterParser.getSpelling(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Item taps look rows up through the adapter, so they follow whatever list is passed here.
        adapter.updateListView(filterDateList);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }

}
