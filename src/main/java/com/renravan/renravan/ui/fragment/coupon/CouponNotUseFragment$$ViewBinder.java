/*
 * Connects the unused-coupon fragment's three view fields to views in its inflated layout, and
 * clears them on release. bind finds each view by resource id, casts it to the field's type and
 * assigns it. unbind sets all three back to null.
 */
package com.renravan.renravan.ui.fragment.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renravan.renravan.R;
import com.renravan.renravan.utils.view.MyRefreshLayout;

public class CouponNotUseFragment$$ViewBinder<T extends CouponNotUseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name is used in that
    // error message.
    view = (View) finder.findRequiredView(source, R.id.list_coupon, "field 'listCoupon'");
    target.listCoupon = (RecyclerView) finder.castView(view, R.id.list_coupon, "field 'listCoupon'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (MyRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.no_date, "field 'noDate'");
    target.noDate = (RelativeLayout) finder.castView(view, R.id.no_date, "field 'noDate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding views after its view is torn down.
    target.listCoupon = null;
    target.refreshLayout = null;
    target.noDate = null;
  }
}
