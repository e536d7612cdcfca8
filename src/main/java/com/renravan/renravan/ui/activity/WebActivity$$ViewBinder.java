/*
 * Looks up the required aw_web view in the given source, casts it into WebActivity's webView
 * field, and sets that field back to null on unbind.
 */
package com.renravan.renravan.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aw_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.aw_web, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
