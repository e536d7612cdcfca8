/*
 * Builds a fresh popup with three ListViews on each show call, from the province list and the two
 * maps set beforehand: city lists are looked up by province id and district lists by city id. Each
 * column's selection lives in its own Rows wrapper; a click moves that column's check, and
 * choosing a province or city recreates the lower columns, which resets them to their first row.
 * Builder values set text size, colours, title and padding, and confirm only reports when the city
 * column has rows and, unless hidden, the district column does too.
 */
package com.renravan.renravan.utils.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavik.model.response.areas.AreaListResponseParam;
import com.evlavik.model.response.areas.AreasResponseParam;
import com.evlavik.model.response.areas.CityListResponseParam;
import com.renravan.renravan.R;
import com.renravan.renravan.ui.adapter.AreaWheelAdapter;
import com.renravan.renravan.ui.adapter.CityWheelAdapter;
import com.renravan.renravan.ui.adapter.ProvinceWheelAdapter;
import com.renravan.renravan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Province / city / district picker shown as a bottom popup with three lists. Picking a province
 * refills the cities, picking a city refills the districts; confirm reports the chosen positions
 * [province, city, district]. Cyclic scrolling has no meaning for lists (those options are kept
 * only); visibleItemsCount sets the list height and itemPadding the row padding.
 */
public class MyCityPicker {

    public interface OnCityItemClickListener {
        /**
         * The district index is sent even with that column hidden, and is then 0.
         */
        void onSelected(int... positions);
    }

    private final Builder builder;
    /**
     * Must be set before show; a null or empty list makes show return without building anything.
     */
    private List<AreasResponseParam> mProvinceDatas;
    /**
     * Keyed by province id; a missing key gives an empty city column.
     */
    private Map<String, List<CityListResponseParam>> mCitisDatasMap;
    /**
     * Keyed by city id; a missing key or a null map gives an empty district column.
     */
    private Map<String, List<AreaListResponseParam>> mDistrictDatasMap;
    private OnCityItemClickListener listener;

    private PopupWindow popupWindow;
    private ListView listProvince, listCity, listDistrict;
    /**
     * Recreated by show and the fill methods; each holds its column's checked index.
     */
    private Rows provinceRows, cityRows, districtRows;

    private MyCityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setmProvinceDatas(List<AreasResponseParam> mProvinceDatas) {
        this.mProvinceDatas = mProvinceDatas;
    }

    public void setmCitisDatasMap(Map<String, List<CityListResponseParam>> mCitisDatasMap) {
        this.mCitisDatasMap = mCitisDatasMap;
    }

    public void setmDistrictDatasMap(Map<String, List<AreaListResponseParam>> mDistrictDatasMap) {
        this.mDistrictDatasMap = mDistrictDatasMap;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (mProvinceDatas == null || mProvinceDatas.isEmpty()) {
            return;
        }
        Context context = builder.context;
        // A null root is passed because the view goes into a PopupWindow, not into a parent.
        View root = LayoutInflater.from(context).inflate(R.layout.pop_city_picker, null);
        TextView title = root.findViewById(R.id.picker_title);
        TextView cancel = root.findViewById(R.id.picker_cancel);
        TextView confirm = root.findViewById(R.id.picker_confirm);
        title.setText(builder.title);
        // Colour strings go through Color.parseColor, which throws IllegalArgumentException for a
        // value it cannot parse.
        if (builder.titleBackgroundColor != null) {
            ((View) title.getParent()).setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        }
        if (builder.cancelTextColor != null) {
            cancel.setTextColor(Color.parseColor(builder.cancelTextColor));
        }
        if (builder.confirmTextColor != null) {
            confirm.setTextColor(Color.parseColor(builder.confirmTextColor));
        }
        listProvince = root.findViewById(R.id.list_province);
        listCity = root.findViewById(R.id.list_city);
        listDistrict = root.findViewById(R.id.list_district);
        // The district list is hidden but still found and filled, so fillDistricts can always set
        // its adapter.
        listDistrict.setVisibility(builder.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);

        provinceRows = new Rows(new ProvinceWheelAdapter(context, mProvinceDatas));
        listProvince.setAdapter(provinceRows);
        // Fills cities and districts for the first province, since a new Rows starts with checked
        // 0.
        fillCities();
        // Example: a 40 px first row and the default 5 visible items give a 200 px container; a
        // count of 0 leaves the layout's own height.
        int listHeight = rowHeight() * builder.visibleItemsCount;
        if (listHeight > 0) {
            // the lists share one row container
            ((View) listProvince.getParent()).getLayoutParams().height = listHeight;
        }
        listProvince.setOnItemClickListener((parent, view, position, id) -> {
            // Check first, then refill: fillCities reads provinceRows.checked to pick the
            // province's cities.
            provinceRows.check(position);
            fillCities();
        });
        listCity.setOnItemClickListener((parent, view, position, id) -> {
            // Same order for cities; the district column follows cityRows.checked.
            cityRows.check(position);
            fillDistricts();
        });
        listDistrict.setOnItemClickListener((parent, view, position, id) -> districtRows.check(position));

        // Focusable, so the popup takes focus while shown and the back key can dismiss it.
        popupWindow = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        confirm.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Confirm always dismisses; the listener is skipped when a needed column is empty,
            // e.g. a province with no cities.
            boolean complete = cityRows.getCount() > 0 && (builder.onlyShowProvinceAndCity || districtRows.getCount() > 0);
            if (listener != null && complete) {
                listener.onSelected(provinceRows.checked, cityRows.checked, districtRows.checked);
            }
        });
        // The popup is only shown for an Activity context; backgroundAlpha gets 0.5f on show and
        // 1f from the dismiss listener, which covers cancel, confirm and any other dismissal.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            popupWindow.setOnDismissListener(() -> StringUtils.backgroundAlpha(activity, 1f));
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            StringUtils.backgroundAlpha(activity, 0.5f);
        }
    }

    private void fillCities() {
        // The id of the checked province selects the city list; a null map or a missing id gives
        // an empty column.
        List<CityListResponseParam> cities = mCitisDatasMap == null ? null
                : mCitisDatasMap.get(mProvinceDatas.get(provinceRows.checked).getProvinceId());
        cityRows = new Rows(new CityWheelAdapter(builder.context, cities == null ? new ArrayList<>() : cities));
        listCity.setAdapter(cityRows);
        // Districts are always refilled after cities, so the district column never shows the list
        // of a city that is no longer shown.
        fillDistricts();
    }

    private void fillDistricts() {
        List<AreaListResponseParam> districts = null;
        // A non-empty city column means the city map had a list for this province id, so the
        // nested lookup below finds it.
        if (mDistrictDatasMap != null && cityRows.getCount() > 0) {
            String provinceId = mProvinceDatas.get(provinceRows.checked).getProvinceId();
            districts = mDistrictDatasMap.get(mCitisDatasMap.get(provinceId).get(cityRows.checked).getCityId());
        }
        districtRows = new Rows(new AreaWheelAdapter(builder.context, districts == null ? new ArrayList<>() : districts));
        listDistrict.setAdapter(districtRows);
    }

    /**
     * Height of one row, measured from province row 0 with unbounded specs so it reflects the
     * builder's text size and padding; 0 without provinces.
     */
    private int rowHeight() {
        if (provinceRows.getCount() == 0) {
            return 0;
        }
        View row = provinceRows.getView(0, null, listProvince);
        row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return row.getMeasuredHeight();
    }

    /**
     * A wheel adapter's rows, styled by the builder, with the checked row in the confirm colour.
     */
    private class Rows extends BaseAdapter {
        private final BaseAdapter wheel;
        /**
         * Starts at 0, so every new column shows its first row as chosen.
         */
        private int checked;

        Rows(BaseAdapter wheel) {
            this.wheel = wheel;
        }

        void check(int position) {
            checked = position;
            // Redraws all rows so the old checked row loses the highlight.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return wheel.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wheel.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Styling is applied on each call and the colour is set for both states, so a recycled
            // view never keeps another row's look; views that are not TextViews are returned
            // unstyled.
            View view = wheel.getView(position, convertView, parent);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
                text.setGravity(Gravity.CENTER);
                // itemPadding is in dp: 5 dp at density 2 becomes 10 px above and below.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.itemPadding,
                        text.getResources().getDisplayMetrics());
                text.setPadding(0, padding, 0, padding);
                // Without a confirm colour the checked row looks like the others.
                int checkedColor = builder.confirmTextColor == null ? builder.textColor : Color.parseColor(builder.confirmTextColor);
                text.setTextColor(position == checked ? checkedColor : builder.textColor);
            }
            return view;
        }
    }

    /**
     * Holds the options that show and Rows read; any option left unset keeps the default below.
     */
    public static class Builder {
        private final Context context;
        /**
         * Text size in sp.
         */
        private int textSize = 18;
        private String title = "";
        private String titleBackgroundColor;
        private String confirmTextColor;
        private String cancelTextColor;
        private int textColor = Color.BLACK;
        private boolean provinceCyclic, cityCyclic, districtCyclic;
        /**
         * Rows of height per column; show multiplies the measured row height by it.
         */
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        /**
         * Also colours the checked row of each column, not just the confirm button.
         */
        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        /**
         * The picker keeps a reference to this builder, so later Builder calls still change what
         * the next show uses.
         */
        public MyCityPicker build() {
            return new MyCityPicker(this);
        }
    }
}
