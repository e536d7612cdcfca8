/*
 * Wires HomeNoticeActivity's notice list, refresh layout and empty-state panel from the given
 * source by id, and sets all three fields to null on unbind.
 */
package com.renravan.renravan.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renravan.renravan.R;
import com.renravan.renravan.utils.view.MyRefreshLayout;

public class HomeNoticeActivity$$ViewBinder<T extends HomeNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing sign_list, refresh_layout or no_date fails at
    // bind time instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.sign_list, "field 'signList'");
    target.signList = finder.castView(view, R.id.sign_list, "field 'signList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.no_date, "field 'noDate'");
    target.noDate = finder.castView(view, R.id.no_date, "field 'noDate'");
  }

  /**
   * Unbinding drops the view references so the activity no longer holds them.
   */
  @Override
  public void unbind(T target) {
    target.signList = null;
    target.refreshLayout = null;
    target.noDate = null;
  }
}
