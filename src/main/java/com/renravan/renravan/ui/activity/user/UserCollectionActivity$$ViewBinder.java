/*
 * Looks up the list, refresh container and empty-state view of a UserCollectionActivity by id and
 * stores each in its matching field; unbind sets the same three fields back to null.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class UserCollectionActivity$$ViewBinder<T extends UserCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.sign_list, "field 'signList'");
    target.signList = finder.castView(view, R.id.sign_list, "field 'signList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.no_date, "field 'noDate'");
    target.noDate = finder.castView(view, R.id.no_date, "field 'noDate'");
  }

  @Override public void unbind(T target) {
    target.signList = null;
    target.refreshLayout = null;
    target.noDate = null;
  }
}
