/*
 * Wires the register screen's views and click handlers into a RegisterActivity instance, then
 * detaches the views again. bind walks the layout in a fixed order and fills each annotated field
 * with its view. It routes every clickable view to the one onViewClicked method, which then
 * branches on the view id. unbind later clears those same fields so the activity stops holding
 * them.
 */
package com.renravan.renravan.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup goes through ButterKnife's Finder, and findRequiredView fails at once if the id is
    // absent from source. The quoted description names the field or method that needed the view,
    // so the error is readable.
    view = finder.findRequiredView(source, R.id.register_phone, "field 'registerPhone'");
    target.registerPhone = finder.castView(view, R.id.register_phone, "field 'registerPhone'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'registerCode'");
    target.registerCode = finder.castView(view, R.id.register_code, "field 'registerCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // Each listener extends DebouncingOnClickListener, so rapid repeat taps are suppressed before
    // they reach onViewClicked. The listener passes the clicked view on so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_password, "field 'registerPassword'");
    target.registerPassword = finder.castView(view, R.id.register_password, "field 'registerPassword'");
    view = finder.findRequiredView(source, R.id.password_again, "field 'passwordAgain'");
    target.passwordAgain = finder.castView(view, R.id.password_again, "field 'passwordAgain'");
    view = finder.findRequiredView(source, R.id.go_login, "field 'goLogin' and method 'onViewClicked'");
    target.goLogin = finder.castView(view, R.id.go_login, "field 'goLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_agreement, "field 'seeAgreement' and method 'onViewClicked'");
    target.seeAgreement = finder.castView(view, R.id.see_agreement, "field 'seeAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // register_back and now_register only get click listeners, because the activity has no field
    // for them.
    view = finder.findRequiredView(source, R.id.register_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.now_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the seven bound fields are nulled here; click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.registerPhone = null;
    target.registerCode = null;
    target.getCode = null;
    target.registerPassword = null;
    target.passwordAgain = null;
    target.goLogin = null;
    target.seeAgreement = null;
  }
}
