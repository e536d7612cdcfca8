/*
 * Supplies area names to a text wheel picker, one row per list entry, each labelled with that
 * entry's area name.
 */
package com.renravan.renravan.ui.adapter;

import android.content.Context;

import com.evlavik.model.response.areas.AreaListResponseParam;
import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class AreaWheelAdapter extends AbstractWheelTextAdapter {

    private List<AreaListResponseParam> items;

    public AreaWheelAdapter(Context context, List<AreaListResponseParam> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int i) {
        // Indexes outside 0 to size minus one give null instead of throwing; with three areas,
        // index 3 returns null.
        if (i >= 0 && i < items.size()) {
            return items.get(i).getAreaName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
