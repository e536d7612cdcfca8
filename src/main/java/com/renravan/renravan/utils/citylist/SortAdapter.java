/*
 * Backs a ListView of SortModel rows: each row shows the city name, and getView shows the
 * sortLetters header only on the row that getPositionForSection reports as the first of that
 * letter. The list has to be ordered by letter so that each letter forms one block under one
 * header; getPositionForSection is public, so it can also map a letter to a row index.
 */
package com.renravan.renravan.utils.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renravan.renravan.R;

import java.util.List;

/**
 * City rows; the first row of each index letter shows the letter above the name.
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Replaced by updateListView without copying; getView and getPositionForSection read it
     * directly.
     */
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SortModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_city, parent, false);
        }
        TextView catalog = convertView.findViewById(R.id.catalog);
        TextView title = convertView.findViewById(R.id.title);
        SortModel model = list.get(position);
        // Example: for [A Anshan, A Anyang, B Beijing], rows 0 and 2 are the first of their letter
        // and show A and B; row 1 hides its header.
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(model.getSortLetters());
        } else {
            // GONE rather than INVISIBLE, so a recycled row that once showed a header takes no
            // space for it.
            catalog.setVisibility(View.GONE);
        }
        title.setText(model.getName());
        return convertView;
    }

    /**
     * Position of the first row with this index letter, or -1.
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the first match wins; each row's letter is upper-cased
        // before comparing, and rows without letters are skipped.
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
