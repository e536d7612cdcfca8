package com.renravan.renravan.utils.navigation.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An item of a PageMenuLayout page; initView runs from the constructor.
 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int pos);
}
