/*
 * Holds the tag data and builds one view per item; notifyDataChanged calls the single listener
 * that TagFlowLayout.setAdapter registers, which rebuilds every tag.
 */
package com.renravan.renravan.utils.flow;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout; call notifyDataChanged after changing the list.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty; getItem is only valid below this count.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Does nothing if no layout has taken this adapter yet.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }
}
