/*
 * Binds MainActivity's annotated views and click handlers by looking up each view ID in the source
 * and copying it into the target's fields, then clears those fields again on unbind. Each lookup
 * uses findRequiredView, so every ID listed here has to exist in the inflated layout. The quoted
 * descriptions are only the labels the finder reports for a view.
 */
package com.renravan.renravan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class MainActivity$$ViewBinder<T extends com.renravan.renravan.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Six views are stored as fields. The title address view also gets a click listener, and the
   * three action-bar or search views get only a listener. All listeners use
   * DebouncingOnClickListener, so rapid repeat taps are collapsed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
    target.llDots = finder.castView(view, R.id.ll_dots, "field 'llDots'");
    view = finder.findRequiredView(source, R.id.recommend_list, "field 'recommendList'");
    target.recommendList = finder.castView(view, R.id.recommend_list, "field 'recommendList'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // One lookup serves both the titleAddress field and its chooseAddress click handler.
    view = finder.findRequiredView(source, R.id.title_address, "field 'titleAddress' and method 'chooseAddress'");
    target.titleAddress = finder.castView(view, R.id.title_address, "field 'titleAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    // These three IDs have no matching field, and each one routes its click to the shared
    // onViewClicked(View). That method tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.actionbar_mine, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_notice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the six view fields; the click listeners on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.homeBanner = null;
    target.refreshLayout = null;
    target.llDots = null;
    target.recommendList = null;
    target.scrollView = null;
    target.titleAddress = null;
  }
}
