/*
 * Binds the trading area screen's list and empty placeholder into a TradingAreaActivity by
 * resource id, and clears both on unbind.
 */
package com.renravan.renravan.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class TradingAreaActivity$$ViewBinder<T extends TradingAreaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both views are required, so the layout must contain recycler_view and no_date of
        // compatible types.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.noDate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_date, "field 'noDate'"), R.id.no_date, "field 'noDate'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.noDate = null;
    }
}
