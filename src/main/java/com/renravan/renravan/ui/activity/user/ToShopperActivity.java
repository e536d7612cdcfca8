/*
 * Lets the logged-in member apply to become a merchant, or edit an existing merchant when a
 * "shopperInfo" extra is passed. The user fills in name, phone, region, detail address, trading
 * area and course tags, and the form is posted to TO_SHOPPER. On start the screen loads course
 * types into a tag layout and, once they arrive, prefills the fields from shopperInfo. The region
 * comes from a province/city/district picker fed by a CITY_AREAS request, and the trading area
 * comes back from TradingAreaActivity under request code 32. Submitting first geocodes the detail
 * address within the chosen city. The geocode callback stores the coordinates and re-enters the
 * click handler, which then sends the request.
 */
package com.renravan.renravan.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evlavik.model.request.areas.AreasRequestObject;
import com.evlavik.model.request.areas.AreasRequestParam;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.merchant.MerchantAddRequestObject;
import com.evlavik.model.request.merchant.MerchantAddRequestParam;
import com.evlavik.model.response.areas.AreaListResponseParam;
import com.evlavik.model.response.areas.AreasResponseParam;
import com.evlavik.model.response.areas.CityListResponseParam;
import com.evlavik.model.response.areas.ProcityAreaResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.merchant.MerchantCenterResponseParam;
import com.renravan.renravan.base.Apis;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.model.bean.CourseListBean;
import com.renravan.renravan.model.bean.CourseListResponseObject;
import com.renravan.renravan.ui.activity.home.TradingAreaActivity;
import com.renravan.renravan.utils.StringUtils;
import com.renravan.renravan.utils.flow.FlowLayout;
import com.renravan.renravan.utils.flow.TagAdapter;
import com.renravan.renravan.utils.flow.TagFlowLayout;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.view.MyCityPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToShopperActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @Bind(R.id.shopper_name)
    EditText shopperName;
    @Bind(R.id.shopper_phone)
    EditText shopperPhone;
    @Bind(R.id.shopper_address)
    TextView shopperAddress;
    @Bind(R.id.address_detail)
    EditText addressDetail;
    @Bind(R.id.lesson_type)
    TagFlowLayout lessonType;
    @Bind(R.id.trading_area)
    TextView tradingArea;
    /**
     * Backs the course tag adapter; tag positions index straight into this list, and each bean
     * carries its own selected flag.
     */
    private List<CourseListBean> infoList = new ArrayList<>();
    /**
     * Created in initViewsAndEvents and released in onDestroy; it is used only to turn the detail
     * address into coordinates on submit.
     */
    private GeoCoder mSearch = null;
    /**
     * Set only by a successful geocode result. Until then it holds the default 0.0, which the
     * submit check treats as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * Replaced by shopperInfo's course id list when editing, and used only to preselect matching
     * tags.
     */
    private List<String> courseIds = new ArrayList<>();
    private MerchantCenterResponseParam shopperInfo;
    /**
     * "0" for a new application and "1" once shopperInfo has been applied. It is sent as the
     * request type, and "1" also adds the merchant id.
     */
    private String addType = "0";
    /**
     * Empty until a trading area is prefilled or returned from TradingAreaActivity; submit refuses
     * an empty value.
     */
    private String tradingId = "";
    //经纬度是否刚由详细地址取得
    private boolean located;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Yields null when the extra is absent, which keeps the screen in new-application mode.
        shopperInfo = (MerchantCenterResponseParam) extras.getSerializable("shopperInfo");
    }

    /**
     * Looked up directly by id in initAdapter and refers to the same lesson_type view as
     * lessonType.
     */
    private TagFlowLayout mFlowLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_to_shopper;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs before requestLesson so the adapter exists when the course response calls
        // notifyDataChanged.
        initAdapter();
        requestLesson();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    //请求课程种类
    private void requestLesson() {
        showLoading();
        RequestBaseObject object = new RequestBaseObject();
        httpTool.post(object, Apis.COURSE_LIST, new HttpTool.HttpCallBack<CourseListResponseObject>() {
            @Override
            public void onSuccess(CourseListResponseObject object) {
                hideLoading();
                // Loaded courses are appended only when the list is non-empty. They go into
                // infoList, the list handed to the tag adapter, which is then asked to redraw.
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    mFlowLayout.getAdapter().notifyDataChanged();
                }
                // Prefilling happens inside the success callback so saved course ids can be
                // matched against the loaded beans; on error no prefill happens at all.
                if (shopperInfo != null) {
                    addType = "1";
                    shopperName.setText(shopperInfo.getName());
                    shopperPhone.setText(shopperInfo.getUsername());
                    tradingArea.setText(shopperInfo.getBusinessName());
                    tradingId = shopperInfo.getBusinessId();
                    // cityName is not filled from shopperInfo, so it is set only when the region
                    // picker is used.
                    shopperAddress.setText(shopperInfo.getAreaStr());
                    areaCode = shopperInfo.getAreaId();
                    addressDetail.setText(shopperInfo.getAddress());
                    courseIds = shopperInfo.getCourseIds();
                    // Each loaded bean whose recordId appears in courseIds is marked selected, and
                    // the tags are redrawn after every match.
                    for (CourseListBean bean : infoList) {
                        if (courseIds.contains(bean.getRecordId())) {
                            bean.setSelect(true);
                            mFlowLayout.getAdapter().notifyDataChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(String showMsg, String errorCode) {
                hideLoading();
                showToast(showMsg);
            }
        });
    }

    private void initAdapter() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        mFlowLayout = findViewById(R.id.lesson_type);
        // A tag tap flips the selected flag of the bean at that position and redraws all tags from
        // the beans.
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {

            CourseListBean bean = infoList.get(position);
            if (bean.isSelect()) {
                bean.setSelect(false);
            } else {
                bean.setSelect(true);
            }
            mFlowLayout.getAdapter().notifyDataChanged();

            return false;
        });
        lessonType.setAdapter(new TagAdapter<CourseListBean>(infoList) {
            @Override
            public View getView(FlowLayout parent, int position, CourseListBean item) {
                // Each tag is inflated fresh from the bean's state. A selected bean gets white
                // text on the chosen background; any other bean gets dark text on the hint
                // background.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_choose_type, mFlowLayout, false);
                tv.setText(item.getName());
                if (item.isSelect()) {
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                    tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_type_choose));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_333333));
                    tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_type_hint));
                }
                return tv;
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ToShopperActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The geocoder is released before the base teardown.
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 32 is the one used to launch
        // TradingAreaActivity, which returns "areaName" for display and "areaId" kept in
        // tradingId.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 32:
                    tradingArea.setText(data.getStringExtra("areaName"));
                    tradingId = data.getStringExtra("areaId");
                    break;
            }
        }
    }

    @OnClick({R.id.now_apply, R.id.shopper_address, R.id.trading_area})
    public void onViewClicked(View view) {
        // Every click reads all inputs first, even when only the address or trading-area branch is
        // taken.
        String name = StringUtils.getEditString(shopperName);
        String phone = StringUtils.getEditString(shopperPhone);
        String address = shopperAddress.getText().toString().trim();
        String detailAddress = StringUtils.getEditString(addressDetail);
        switch (view.getId()) {
            case R.id.shopper_address:
                // The region list is refetched on every tap, and the picker opens only from the
                // response.
                requestArea();
                break;
            case R.id.now_apply:
                // Collects the recordIds of selected beans in list order; these are sent as the
                // course list.
                List<String> selects = new ArrayList<>();
                for (int i = 0; i < infoList.size(); i++) {
                    if (infoList.get(i).isSelect()) {
                        selects.add(infoList.get(i).getRecordId());
                    }
                }
                //提交申请
                if (StringUtils.isEmpty(name)) {
                    // Checks run in a fixed order: name, phone, phone format, region, detail
                    // address, trading area, then at least one course. The first failure shows a
                    // toast and stops.
                    showToast("请输入商户名称");
                    break;
                }
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入联系方式");
                    break;
                }
                if (!StringUtils.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    break;
                }
                if (StringUtils.isEmpty(address)) {
                    showToast("请选择省市区");
                    break;
                }
                if (StringUtils.isEmpty(detailAddress)) {
                    showToast("请输入详细地址");
                    break;
                }
                if (StringUtils.isEmpty(tradingId)) {
                    showToast("请选择商圈");
                    break;
                }
                if (selects.size() <= 0) {
                    showToast("请选择开设的课程");
                    break;
                }
                //根据详细地址获取经纬度
                if (!located && !StringUtils.isEmpty(cityName)) {
                    // the geocode answer (onGetGeoCodeResult) applies again with the coordinates
                    mSearch.geocode(new GeoCodeOption().city(cityName).address(detailAddress));
                    // No request is sent on this pass. If geocoding fails, the callback only shows
                    // a toast and located stays false.
                    break;
                } else if (!located) {
                    showToast("请重新选择省市区");
                }
                // Reset right after use, so the next submit geocodes the detail address again.
                located = false;
                // Double.MIN_VALUE is the smallest positive double, not the most negative. The
                // zero tests also reject the untouched 0.0 defaults.
                if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE || latitude == 0 || longitude == 0) {
                    showToast("获取位置失败,请稍后重试");
                    break;
                }
                //提交申请
                showLoading();
                MerchantAddRequestParam param = new MerchantAddRequestParam();
                param.setAddress(detailAddress);
                param.setAreaId(areaCode);
                param.setCourseList(selects);
                // Coordinates are sent as decimal strings, for example 39.915 becomes "39.915".
                param.setLatitude(String.valueOf(latitude));
                param.setLongitude(String.valueOf(longitude));
                param.setName(name);
                param.setPhone(phone);
                param.setBusinessId(tradingId);
                param.setType(addType);
                // This branch runs only in edit mode. addType becomes "1" only when shopperInfo is
                // non-null, so shopperInfo is available here.
                if (addType.equals("1")) {
                    param.setMerchantId(shopperInfo.getRecordId());
                }
                // The applicant is identified by the logged-in member's id.
                param.setRecordId(MyApplication.getLoginUser().getMemberId());
                MerchantAddRequestObject object = new MerchantAddRequestObject();
                object.setParam(param);
                httpTool.post(object, Apis.TO_SHOPPER, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject object) {
                        hideLoading();
                        // On success the screen opens ApplyEndingActivity and closes itself; on
                        // error the form stays open with the server's message.
                        go(ApplyEndingActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String showMsg, String errorCode) {
                        hideLoading();
                        showToast(showMsg);
                    }
                });
                break;
            case R.id.trading_area:
                // A region must be chosen first because its areaCode is passed to
                // TradingAreaActivity. In edit mode the prefilled address text satisfies this
                // check.
                if (StringUtils.isEmpty(address)) {
                    showToast("请选择省市区");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("areaCode", areaCode);
                goForResult(TradingAreaActivity.class, bundle, 32);
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // On a null or failed result only a toast is shown, and located is left false.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检索到结果
            showToast("抱歉，未能找到结果");
        } else {
            //获取地理编码结果
            latitude = geoCodeResult.getLocation().latitude;
            longitude = geoCodeResult.getLocation().longitude;
            Log.e("地址转经纬度", "latitude：" + latitude + "====longitude:" + longitude);
            // This flag lets the re-entered handler skip the geocode branch and go on to submit.
            located = true;
            // Re-runs the submit path with the apply view, so inputs are read and validated again
            // before the request goes out.
            onViewClicked(findViewById(R.id.now_apply));
        }
    }

    /**
     * No reverse geocode is requested by this class, so there is nothing to handle.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    //城市联动start
    protected List<AreasResponseParam> mProvinceDatas;
    /**
     * Maps each province id to its cities; mDistrictDatasMap maps each city id to its districts.
     * Both are rebuilt on each successful region load.
     */
    protected Map<String, List<CityListResponseParam>> mCitisDatasMap = new HashMap<>();
    protected Map<String, List<AreaListResponseParam>> mDistrictDatasMap = new HashMap<>();

    private void requestArea() {
        showLoading();
        AreasRequestParam param = new AreasRequestParam();
        AreasRequestObject object = new AreasRequestObject();
        object.setParam(param);
        httpTool.post(new RequestBaseObject(), Apis.CITY_AREAS, new HttpTool.HttpCallBack<ProcityAreaResponseObject>() {
            @Override
            public void onSuccess(ProcityAreaResponseObject object) {
                hideLoading();
                // An empty or missing list leaves the old data in place and opens no picker.
                if (object.getData() != null && object.getData().size() > 0) {
                    mProvinceDatas = object.getData();
                    mCitisDatasMap = new HashMap<>();
                    mDistrictDatasMap = new HashMap<>();
                    for (AreasResponseParam province : object.getData()) {
                        // Provinces without cities, and cities without districts, get no map
                        // entry.
                        if (province.getCityList() != null && province.getCityList().size() > 0) {
                            mCitisDatasMap.put(province.getProvinceId(), province.getCityList());
                            for (CityListResponseParam city : province.getCityList()) {
                                if (city.getAreaList() != null && city.getAreaList().size() > 0) {
                                    mDistrictDatasMap.put(city.getCityId(), city.getAreaList());
                                }
                            }
                        }
                    }
                    chooseArea(shopperAddress);
                }
            }

            @Override
            public void onError(String showMsg, String errorCode) {
                hideLoading();
                showToast(showMsg);
            }
        });
    }

    public void chooseArea(View view) {
        selectAddress();
    }

    private String areaCode, areaId;

    @SuppressLint("SetTextI18n")
    private void selectAddress() {
        // Configures a three-level, non-cyclic wheel picker showing seven rows.
        MyCityPicker cityPicker = new MyCityPicker.Builder(this)
                .textSize(16)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#F1C764")
                .cancelTextColor("#999999")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(15)
                .onlyShowProvinceAndCity(false)
                .build();
        // The picker is fed the data built by requestArea, so it must only be opened after that
        // request succeeds.
        cityPicker.setmProvinceDatas(mProvinceDatas);
        cityPicker.setmCitisDatasMap(mCitisDatasMap);
        cityPicker.setmDistrictDatasMap(mDistrictDatasMap);
        cityPicker.show();
        // The positions index province, city and district. areaCode becomes the district's id and
        // cityName is kept for geocoding. The shown text joins the three names with no separator,
        // so province "A", city "B" and district "C" give "ABC".
        cityPicker.setOnCityItemClickListener(positions -> {
            areaCode = mProvinceDatas.get(positions[0]).getCityList().get(positions[1]).getAreaList().get(positions[2]).getAreaId();
            cityName = mProvinceDatas.get(positions[0]).getCityList().get(positions[1]).getCityName();
            shopperAddress.setText(mProvinceDatas.get(positions[0]).getProvinceName() + mProvinceDatas.get(positions[0]).getCityList().get(positions[1]).getCityName()
                    + mProvinceDatas.get(positions[0]).getCityList().get(positions[1]).getAreaList().get(positions[2]).getAreaName());
        });
    }

    /**
     * Null until the picker sets it; submit only geocodes when it is non-empty.
     */
    private String cityName;
    //城市联动end
}
