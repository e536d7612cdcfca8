/*
 * Connects IntroduceDetailActivity to its layout. bind looks up four views by ID in source and
 * stores two of them in the activity's titleCollect and recyclerView fields. It routes clicks
 * through DebouncingOnClickListener to the activity's two onViewClicked overloads. unbind clears
 * the same two fields, so it only makes sense after bind.
 */
package com.renravan.renravan.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class IntroduceDetailActivity$$ViewBinder<T extends IntroduceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent, so every one of
    // these four views must exist in the source layout.
    view = (View) finder.findRequiredView(source, R.id.title_collect, "field 'titleCollect' and method 'onViewClicked'");
    target.titleCollect = (ImageButton) finder.castView(view, R.id.title_collect, "field 'titleCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button calls the no-argument overload, which finishes the activity without the
        // login check done by onViewClicked(View).
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleCollect = null;
    target.recyclerView = null;
  }
}
