/*
 * A list adapter that shows places as two text lines: the place's name, then its address. Rows are
 * reused when the list recycles them, but both TextViews are looked up again on every bind. A null
 * list shows no rows.
 */
package com.renravan.renravan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.renravan.renravan.R;

import java.util.List;

/**
 * Rows of places near the picked point: name and address.
 */
public class PoiAdapter extends BaseAdapter {

    private final Context context;
    private final List<PoiInfo> poiInfos;

    public PoiAdapter(Context context, List<PoiInfo> poiInfos) {
        this.context = context;
        this.poiInfos = poiInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return poiInfos == null ? 0 : poiInfos.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Each row is inflated once; a recycled row only gets its texts replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map_list, parent, false);
        }
        // name and address are public fields of PoiInfo, read directly.
        PoiInfo poi = poiInfos.get(position);
        ((TextView) convertView.findViewById(R.id.text1)).setText(poi.name);
        ((TextView) convertView.findViewById(R.id.text2)).setText(poi.address);
        return convertView;
    }
}
