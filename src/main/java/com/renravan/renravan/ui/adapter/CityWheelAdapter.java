/*
 * Supplies city names to a text wheel picker, one row per list entry, each labelled with that
 * entry's city name.
 */
package com.renravan.renravan.ui.adapter;

import android.content.Context;

import com.evlavik.model.response.areas.CityListResponseParam;
import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class CityWheelAdapter extends AbstractWheelTextAdapter {

    private List<CityListResponseParam> items;

    public CityWheelAdapter(Context context, List<CityListResponseParam> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int i) {
        // Indexes outside 0 to size minus one give null instead of throwing; with two cities,
        // index 2 or -1 returns null.
        if (i >= 0 && i < items.size()) {
            return items.get(i).getCityName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
