/*
 * Binds the now_city text into CityListActivity.nowCity and hooks clicks on the tv_finish view to
 * onViewClicked without keeping that view in a field.
 */
package com.renravan.renravan.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.now_city, "field 'nowCity'");
    target.nowCity = finder.castView(view, R.id.now_city, "field 'nowCity'");
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    // Clicks go through the debouncing listener before onViewClicked closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only nowCity is cleared; the tv_finish listener stays on its view.
    target.nowCity = null;
  }
}
