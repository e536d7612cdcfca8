/*
 * Connects LessonSearchActivity to its layout. bind looks up the search box, history tags, history
 * panel, result list, empty-state view and result panel by id, failing if any is absent, and
 * stores them in the target's fields. The back button and the search button each get a debouncing
 * click listener that forwards to onViewClicked, which tells the two apart by view id. unbind sets
 * the six view fields back to null.
 */
package com.renravan.renravan.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class LessonSearchActivity$$ViewBinder<T extends LessonSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_content, "field 'searchContent'");
    target.searchContent = finder.castView(view, R.id.search_content, "field 'searchContent'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'historyList'");
    target.historyList = finder.castView(view, R.id.history_list, "field 'historyList'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.search_history, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.search_result, "field 'searchResult'");
    target.searchResult = finder.castView(view, R.id.search_result, "field 'searchResult'");
    view = finder.findRequiredView(source, R.id.no_date, "field 'noDate'");
    target.noDate = finder.castView(view, R.id.no_date, "field 'noDate'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchContent = null;
    target.historyList = null;
    target.searchHistory = null;
    target.searchResult = null;
    target.noDate = null;
    target.layoutSearch = null;
  }
}
