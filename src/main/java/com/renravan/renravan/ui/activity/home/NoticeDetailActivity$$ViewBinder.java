/*
 * Binds the notice detail screen's title, date and web views into a NoticeDetailActivity by
 * resource id, and clears them on unbind.
 */
package com.renravan.renravan.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.detailTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_title, "field 'detailTitle'"), R.id.detail_title, "field 'detailTitle'");
        target.detailDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_date, "field 'detailDate'"), R.id.detail_date, "field 'detailDate'");
        // The webView field is looked up by the aw_web id. A layout without that id fails in
        // findRequiredView.
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.aw_web, "field 'webView'"), R.id.aw_web, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's hold on its views after unbinding.
        target.detailTitle = null;
        target.detailDate = null;
        target.webView = null;
    }
}
