/*
 * Binds the merchant-name field, the reason field and the reason radio group of a
 * UserComplaintActivity by id, and sends clicks on the submit button to onViewClicked. unbind
 * clears the three fields but leaves the click listener on the button.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class UserComplaintActivity$$ViewBinder<T extends UserComplaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.complaint_name, "field 'complaintName'");
    target.complaintName = finder.castView(view, R.id.complaint_name, "field 'complaintName'");
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'");
    target.editReason = finder.castView(view, R.id.edit_reason, "field 'editReason'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.sure_complaint, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks within the same brief window, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.complaintName = null;
    target.editReason = null;
    target.radioGroup = null;
  }
}
