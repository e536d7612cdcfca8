/*
 * Looks up the sign-up list, refresh layout and empty-state views in the given source and assigns
 * them to the activity's fields, then clears the same three fields on unbind so the activity stops
 * holding those views.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class UserSignActivity$$ViewBinder<T extends UserSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // inflated layout must contain all three ids before any field is assigned.
    view = finder.findRequiredView(source, R.id.sign_list, "field 'signList'");
    target.signList = finder.castView(view, R.id.sign_list, "field 'signList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.no_date, "field 'noDate'");
    target.noDate = finder.castView(view, R.id.no_date, "field 'noDate'");
  }

  @Override
  public void unbind(T target) {
    target.signList = null;
    target.refreshLayout = null;
    target.noDate = null;
  }
}
