/*
 * Binds the WebView field of an ApplyToShopperActivity and routes taps on the apply button to its
 * onViewClicked method; unbind clears only the WebView field.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class ApplyToShopperActivity$$ViewBinder<T extends ApplyToShopperActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.now_apply, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
