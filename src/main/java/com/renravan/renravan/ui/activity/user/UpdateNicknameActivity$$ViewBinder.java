/*
 * Wires the nickname screen. bind fetches the title-bar right view, stores it in titleRight and
 * forwards its debounced clicks to the no-argument onViewClicked, then stores the new_nick input
 * in newNick. unbind clears both fields.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;
import com.renravan.renravan.utils.view.EditTextWithDel;

public class UpdateNicknameActivity$$ViewBinder<T extends UpdateNicknameActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
		target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				// The handler takes no view argument because only this one view triggers it.
				target.onViewClicked();
			}
		});
		target.newNick = finder.castView((View) finder.findRequiredView(source, R.id.new_nick,
			"field 'newNick'"), R.id.new_nick, "field 'newNick'");
	}

	@Override
	public void unbind(T target)
	{
		target.titleRight = null;
		target.newNick = null;
	}
}
