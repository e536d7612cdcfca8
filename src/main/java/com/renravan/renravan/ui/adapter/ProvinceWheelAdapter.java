/*
 * Supplies province names to a text wheel picker, one row per list entry, each labelled with that
 * entry's province name.
 */
package com.renravan.renravan.ui.adapter;

import android.content.Context;

import com.evlavik.model.response.areas.AreasResponseParam;
import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class ProvinceWheelAdapter extends AbstractWheelTextAdapter {

    private List<AreasResponseParam> items;

    public ProvinceWheelAdapter(Context context, List<AreasResponseParam> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int i) {
        // Indexes outside 0 to size minus one give null instead of throwing; with five provinces,
        // index 5 returns null.
        if (i >= 0 && i < items.size()) {
            return items.get(i).getProvinceName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
