/*
 * Wires a ChangePasswordActivity to its layout. Five views are assigned to its fields, and taps on
 * the get-code and confirm buttons both go to onViewClicked(View), which tells them apart by id.
 * Unbind nulls the five fields but leaves the click listeners in place.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    // get_code is both a field and a click target, so one lookup serves both, and the description
    // names both uses for the error message.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed on so that the activity's switch on getId can tell get_code
        // from sure_change.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.password_again, "field 'passwordAgain'");
    target.passwordAgain = finder.castView(view, R.id.password_again, "field 'passwordAgain'");
    // sure_change has no field; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.sure_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userPhone = null;
    target.editCode = null;
    target.getCode = null;
    target.editPassword = null;
    target.passwordAgain = null;
  }
}
