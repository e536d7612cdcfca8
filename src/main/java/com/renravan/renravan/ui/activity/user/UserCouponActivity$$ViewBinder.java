/*
 * Finds the tab bar and pager of a UserCouponActivity by id and assigns them to its fields; unbind
 * sets both back to null.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class UserCouponActivity$$ViewBinder<T extends UserCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    // castView casts to the field's pager type, so the view with this id must be of that type.
    view = finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.view_page, "field 'viewPage'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPage = null;
  }
}
