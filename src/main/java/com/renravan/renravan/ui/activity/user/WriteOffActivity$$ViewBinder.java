/*
 * Binds the title bar's right image button and the code list to the activity's fields, and sends
 * clicks on that button and on the confirm button to onViewClicked, which tells them apart by view
 * id. Unbind clears only the two fields, since the confirm button is never stored in a field.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class WriteOffActivity$$ViewBinder<T extends WriteOffActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'titleIvRight' and method 'onViewClicked'");
    target.titleIvRight = finder.castView(view, R.id.title_iv_right, "field 'titleIvRight'");
    // DebouncingOnClickListener ignores taps that come right after one it has just handled, so a
    // quick double tap does not add two rows or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_list, "field 'addList'");
    target.addList = finder.castView(view, R.id.add_list, "field 'addList'");
    view = finder.findRequiredView(source, R.id.sure_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleIvRight = null;
    target.addList = null;
  }
}
