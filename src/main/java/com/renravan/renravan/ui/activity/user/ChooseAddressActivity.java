/*
 * Lets the user pick an address on a Baidu map and hands it back to the calling screen. A one-shot
 * location fix centres the map and fills the city label. Each time the map stops moving, its
 * centre is stored, reverse-geocoded and marked, and the result fills the address list with nearby
 * POIs. Tapping one of those POIs returns its coordinates and address with the area name and code
 * through setResult. Typing in the search box runs a POI keyword search in the city shown on the
 * label. Tapping a search hit only re-centres the map. The fields latitude, longitude, address,
 * city, addressName and areaCode are shared state that these callbacks overwrite in whatever order
 * they arrive.
 */
package com.renravan.renravan.ui.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.ui.activity.home.CityListActivity;
import com.renravan.renravan.ui.adapter.PoiAdapter;

import java.util.List;

/**
 * <p>
 * 选择地址的界面
 */

public class ChooseAddressActivity extends BaseActivity implements BDLocationListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    @Bind(R.id.address_map)
    MapView mapView;
    @Bind(R.id.address_list)
    ListView addressList;
    @Bind(R.id.address_search)
    EditText addressSearch;
    @Bind(R.id.search_address)
    ListView searchList;
    @Bind(R.id.address_now)
    TextView cityNameNow;

    private BaiduMap baiduMap;
    private LocationClient client;
    /**
     * Last chosen point, written by the location fix, a map tap, the map coming to rest and both
     * list taps.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String city;
    /**
     * Province, city and district of the last reverse geocode that had a city, joined with no
     * separator; it is null until such a result arrives.
     */
    private String addressName;
    /**
     * Adcode from the same reverse geocode as addressName; it stays 0 until then.
     */
    private int areaCode;
    /**
     * The reverse-geocode POI list; the address list reads the rows of its own adapter.
     */
    private List<PoiInfo> poiInfos;
    /**
     * The keyword-search POIs, which the search list shows and indexes by position.
     */
    private List<PoiInfo> searchPoiInfos;

    private GeoCoder geoCoder;
    private PoiSearch search;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViewsAndEvents() {
        // initLocation creates the LocationClient, so it must run before start() is called on the
        // client.
        initLocation();
        client.start();
    }

    private void initLocation() {
        baiduMap = mapView.getMap();
        mapView.setClickable(true);

        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setMyLocationEnabled(true);

        // NORMAL mode with no compass direction and a null marker.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
        baiduMap.setMyLocationConfigeration(configuration);

        // Initial zoom 15; the first location fix later zooms to 17.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        client = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // Although requests repeat every 1000 ms, onReceiveLocation stops the client after each
        // result, so one start gives one fix.
        option.setScanSpan(1000);              //设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);         //需要地址信息
        option.setOpenGps(true);               //使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true); //需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);

        client.registerLocationListener(this);

        search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(this);

        addressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Blank or whitespace-only text sends no search and leaves the search list as it
                // is.
                if (!TextUtils.isEmpty(text)) {
                    searchList.setVisibility(View.VISIBLE);
                    PoiCitySearchOption option = new PoiCitySearchOption();
                    // The search is scoped by the label's text, which the location fix or
                    // CityListActivity sets.
                    option.city(cityNameNow.getText().toString()).keyword(text);
                    search.searchInCity(option);
                }
            }
        });

        searchList.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes searchPoiInfos directly, which matches MyAdapter's rows;
            // getItem there returns only the position.
            PoiInfo poi = searchPoiInfos.get(position);
            address = poi.address;
            latitude = poi.location.latitude;
            longitude = poi.location.longitude;
            // setText fires the watcher again, which shows the list and searches for this name.
            // Hiding it on the next line keeps it closed, and the later result only replaces its
            // adapter.
            addressSearch.setText(poi.name);
            searchList.setVisibility(View.GONE);
            // Removes the old marker; onMapStatusChangeFinish draws the new one at the map centre.
            baiduMap.clear();
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            baiduMap.animateMapStatus(update);
        });

        addressList.setOnItemClickListener((parent, view, position, id) -> {
            // The cast requires the PoiAdapter to return a PoiInfo from getItem.
            PoiInfo poi = (PoiInfo) parent.getItemAtPosition(position);
            address = poi.address;
            latitude = poi.location.latitude;
            longitude = poi.location.longitude;
            Intent intent = new Intent();
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            // The cityName extra carries addressName, not city. The list only gets an adapter in
            // the branch that also sets addressName and areaCode, so both come from the same
            // geocode as the tapped row.
            intent.putExtra("cityName", addressName);
            intent.putExtra("address", address);
            intent.putExtra("areaCode", areaCode);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @OnClick({R.id.now_address, R.id.address_now})
    void onClick(View button) {
        switch (button.getId()) {
            case R.id.address_now:
                // Request code 16 links this call to the case in onActivityResult.
                goForResult(CityListActivity.class, 16);
                break;
            case R.id.now_address:
                // onReceiveLocation stops the client after every result, so this restarts it for
                // one new fix and does nothing while a request is running.
                if (client != null && !client.isStarted()) {
                    client.start();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city pick, or any other request code, leaves the label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16: {
                    String name = data.getStringExtra("cityName");
                    cityNameNow.setText(name);
                    break;
                }
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only the centre moves here; the marker and the address lookup are done in
        // onMapStatusChangeFinish.
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        baiduMap.clear();
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.animateMapStatus(update);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Each time the map comes to rest, the centre becomes the chosen point and an async
        // reverse geocode starts. Its answer arrives in onGetReverseGeoCodeResult.
        latitude = mapStatus.target.latitude;
        longitude = mapStatus.target.longitude;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
        // clear() first, so only one marker, at the current centre, is ever shown.
        baiduMap.clear();
        BitmapDescriptor loc = BitmapDescriptorFactory.fromResource(R.drawable.loc);
        MarkerOptions mOverlayOptions = new MarkerOptions()
                .position(mapStatus.target)
                .icon(loc);
        baiduMap.addOverlay(mOverlayOptions);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null or failed result shows a toast and leaves the address list on its previous
        // adapter.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            address = reverseGeoCodeResult.getAddress();
            poiInfos = reverseGeoCodeResult.getPoiList();
            PoiAdapter adapter = new PoiAdapter(this, poiInfos);
            // With no city in the detail, address and poiInfos are updated but the list keeps
            // showing the older POIs.
            if (reverseGeoCodeResult.getAddressDetail() != null && !TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().city)) {
                city = reverseGeoCodeResult.getAddressDetail().city;
                // Plain string concatenation, so a null part appears as the text "null".
                addressName = reverseGeoCodeResult.getAddressDetail().province + reverseGeoCodeResult.getAddressDetail().city + reverseGeoCodeResult.getAddressDetail().district;
                areaCode = reverseGeoCodeResult.getAdcode();
                addressList.setAdapter(adapter);
            }
        } else {
            showToast("抱歉，未找到结果");
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            // No fix (no permission or no signal): the map and the city label stay as they are;
            // now_address tries again.
            client.stop();
            showToast("定位失败");
            return;
        }
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        address = bdLocation.getAddrStr();
        // Stopping after the first good fix keeps the 1000 ms span from moving the map again and
        // again.
        client.stop();
        baiduMap.clear();
        // Zoom 17, closer than the initial 15.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17);
        baiduMap.animateMapStatus(update);
        MyLocationData locData = new MyLocationData
                .Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();
        // Draws the location dot; this needs setMyLocationEnabled(true) from initLocation.
        baiduMap.setMyLocationData(locData);
        city = bdLocation.getCity();
        // Keyword searches now use this city until the user picks another from CityListActivity.
        cityNameNow.setText(city);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // A null list is allowed here, because MyAdapter.getCount reports 0 for null.
            searchPoiInfos = poiResult.getAllPoi();
            // Each result gets a new adapter, which reads the shared searchPoiInfos.
            searchList.setAdapter(new MyAdapter());
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the SDK objects are destroyed before super.onDestroy,
        // so no callback reaches the finishing activity through them.
        client.unRegisterLocationListener(this);
        client.stop();
        geoCoder.destroy();
        search.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Adapter for the search list; it reads searchPoiInfos on each draw, so it shows the last
     * keyword search's places.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return searchPoiInfos == null ? 0 : searchPoiInfos.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the PoiInfo, which is why the item click reads
            // searchPoiInfos itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; only a new row inflates item_map_list.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_map_list, null);
            }
            TextView name = convertView.findViewById(R.id.text1);
            TextView content = convertView.findViewById(R.id.text2);
            name.setText(searchPoiInfos.get(position).name);
            content.setText(searchPoiInfos.get(position).address);
            return convertView;
        }
    }
}
