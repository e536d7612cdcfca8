/*
 * Wires ForgetPasswordActivity's layout views to its fields and click handlers. bind looks up each
 * view by id in the source, casts it into the matching field on the target, and attaches debounced
 * listeners that all forward to onViewClicked. unbind later clears the five view fields, and bind
 * must run before those fields are read.
 */
package com.renravan.renravan.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these views must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.forget_phone, "field 'forgetPhone'");
    target.forgetPhone = finder.castView(view, R.id.forget_phone, "field 'forgetPhone'");
    view = finder.findRequiredView(source, R.id.forget_code, "field 'forgetCode'");
    target.forgetCode = finder.castView(view, R.id.forget_code, "field 'forgetCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // quick double tap on get_code leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view = finder.findRequiredView(source, R.id.password_again, "field 'passwordAgain'");
    target.passwordAgain = finder.castView(view, R.id.password_again, "field 'passwordAgain'");
    // forget_back and reset_password have no field on the target; only their click listeners are
    // kept.
    view = finder.findRequiredView(source, R.id.forget_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the listeners set in bind stay attached to their views.
    target.forgetPhone = null;
    target.forgetCode = null;
    target.getCode = null;
    target.forgetPassword = null;
    target.passwordAgain = null;
  }
}
