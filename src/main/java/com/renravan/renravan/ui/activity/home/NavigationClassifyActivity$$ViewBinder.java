/*
 * Binds the four views of the classify screen, by resource id, into the fields of a
 * NavigationClassifyActivity or a subclass of it, and unbind sets those fields back to null.
 */
package com.renravan.renravan.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renravan.renravan.R;
import com.renravan.renravan.utils.view.MyRefreshLayout;

public class NavigationClassifyActivity$$ViewBinder<T extends NavigationClassifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the inflated layout, and castView
        // checks the view against the field type. The quoted field name is used in the error
        // message for either failure.
        target.classifyTitle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.classify_title, "field 'classifyTitle'"), R.id.classify_title, "field 'classifyTitle'");
        target.classifyContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.classify_content, "field 'classifyContent'"), R.id.classify_content, "field 'classifyContent'");
        target.refreshLayout = (MyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.noDate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_date, "field 'noDate'"), R.id.no_date, "field 'noDate'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views once it is unbound.
        target.classifyTitle = null;
        target.classifyContent = null;
        target.refreshLayout = null;
        target.noDate = null;
    }
}
