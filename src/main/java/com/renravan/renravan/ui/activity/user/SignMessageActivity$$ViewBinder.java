/*
 * Fills the signList field of SignMessageActivity with the RecyclerView found by the sign_list id,
 * which must exist in the layout, and unbind sets it back to null.
 */
package com.renravan.renravan.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renravan.renravan.R;

public class SignMessageActivity$$ViewBinder<T extends SignMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sign_list, "field 'signList'");
    target.signList = (RecyclerView) finder.castView(view, R.id.sign_list, "field 'signList'");
  }

  @Override public void unbind(T target) {
    target.signList = null;
  }
}
