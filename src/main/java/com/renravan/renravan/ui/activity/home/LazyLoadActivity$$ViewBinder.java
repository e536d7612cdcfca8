/*
 * Connects LazyLoadActivity to its layout. bind looks up the tab strip and the pager by id in the
 * given source, failing if either is absent, and casts them into the target's fields; unbind sets
 * both fields back to null.
 */
package com.renravan.renravan.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class LazyLoadActivity$$ViewBinder<T extends LazyLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabTitle = null;
    target.viewPager = null;
  }
}
