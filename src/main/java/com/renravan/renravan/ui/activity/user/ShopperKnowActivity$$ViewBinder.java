/*
 * Fills the webView field of ShopperKnowActivity from the web_view id through findRequiredView,
 * which fails the bind if the id is absent; unbind sets the field back to null.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class ShopperKnowActivity$$ViewBinder<T extends ShopperKnowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
