/*
 * A generic list or grid adapter with a view-holder cache. getView inflates the row layout once
 * per recycled row and keeps a ViewHolder in the row's tag. It then hands the holder and the item
 * to the subclass's bindView. ViewHolder caches each findViewById by id.
 */
package com.renravan.renravan.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter over one row layout; subclasses fill a row in bindView. The list may be null
 * (no rows).
 */
public abstract class MyListBaseAdapter<T> extends BaseAdapter {

    private final List<T> data;
    private final int layoutRes;

    public MyListBaseAdapter(List<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // With a null list, getCount is 0, so this is not reached for rows.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position));
        return convertView;
    }

    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A missing id is cached as null, so the lookup repeats on every call for that id.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // This cast is unchecked. The caller's type must match the real view, or the
            // ClassCastException surfaces at the caller.
            return (V) view;
        }
    }
}
