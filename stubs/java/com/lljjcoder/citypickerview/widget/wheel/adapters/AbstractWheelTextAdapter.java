/*
 * Stand-in for citypickerview's AbstractWheelTextAdapter
 * (com.lljjcoder.citypickerview.widget.wheel.adapters), which no registry here serves. The real
 * one feeds a wheel view; this one is a plain ListView adapter showing each item's text in a
 * TextView, which is how the app's MyCityPicker shows provinces, cities and districts.
 */
package com.lljjcoder.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter extends BaseAdapter {

    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    @Override
    public int getCount() {
        return getItemsCount();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
        }
        textView.setText(getItemText(position));
        return textView;
    }
}
