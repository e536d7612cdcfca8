/*
 * Binds GuideActivity's pager and start button from the given source by resource id, sends button
 * clicks to onViewClicked, and clears both fields on unbind.
 */
package com.renravan.renravan.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ag_viewpager, "field 'agViewpager'");
    target.agViewpager = finder.castView(view, R.id.ag_viewpager, "field 'agViewpager'");
    // findRequiredView fails if the view is absent, and the same looked-up view gets both the
    // field and the click listener.
    view = finder.findRequiredView(source, R.id.guide_start, "field 'guideStart' and method 'onViewClicked'");
    target.guideStart = finder.castView(view, R.id.guide_start, "field 'guideStart'");
    // The debouncing listener ignores clicks that arrive in quick succession before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.agViewpager = null;
    target.guideStart = null;
  }
}
