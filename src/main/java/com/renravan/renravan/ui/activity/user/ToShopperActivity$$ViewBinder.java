/*
 * Connects the merchant-application screen's layout views to its fields and sends three kinds of
 * click to one handler. bind looks up each required view by id in the source and casts it into the
 * matching field of the target. For the address, trading-area and apply views it also installs a
 * ButterKnife debouncing listener. That listener passes the clicked view to onViewClicked, which
 * switches on its id. unbind sets the six view fields back to null.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;
import com.renravan.renravan.utils.flow.TagFlowLayout;

public class ToShopperActivity$$ViewBinder<T extends ToShopperActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		target.shopperName = finder.castView((View) finder.findRequiredView(source, R.id.shopper_name,
			"field 'shopperName'"), R.id.shopper_name, "field 'shopperName'");
		target.shopperPhone = finder.castView((View) finder.findRequiredView(source, R.id.shopper_phone,
			"field 'shopperPhone'"), R.id.shopper_phone, "field 'shopperPhone'");
		// The address view is both stored and clickable, so it is fetched once into the shared
		// local and reused for the cast and for the listener.
		view = (View) finder.findRequiredView(source, R.id.shopper_address, "field 'shopperAddress' and method 'onViewClicked'");
		target.shopperAddress = finder.castView(view, R.id.shopper_address, "field 'shopperAddress'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.addressDetail = finder.castView((View) finder.findRequiredView(source, R.id.address_detail,
			"field 'addressDetail'"), R.id.address_detail, "field 'addressDetail'");
		target.lessonType = finder.castView((View) finder.findRequiredView(source, R.id.lesson_type,
			"field 'lessonType'"), R.id.lesson_type, "field 'lessonType'");
		// Same pattern as the address view: one lookup serves the tradingArea field and its click
		// forwarding.
		view = (View) finder.findRequiredView(source, R.id.trading_area, "field 'tradingArea' and method 'onViewClicked'");
		target.tradingArea = finder.castView(view, R.id.trading_area, "field 'tradingArea'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		// The apply button has no field, so it is looked up only to attach the listener, and
		// unbind has nothing to clear for it.
		view = (View) finder.findRequiredView(source, R.id.now_apply, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		target.shopperName = null;
		target.shopperPhone = null;
		target.shopperAddress = null;
		target.addressDetail = null;
		target.lessonType = null;
		target.tradingArea = null;
	}
}
