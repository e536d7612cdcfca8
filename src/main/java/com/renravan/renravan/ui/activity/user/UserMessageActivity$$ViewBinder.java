/*
 * Connects UserMessageActivity to its layout. bind finds the head image and nickname text by id
 * and stores them in the activity's fields. It attaches click handlers to the head, nickname and
 * password rows, all forwarding to onViewClicked. unbind later clears the two fields.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class UserMessageActivity$$ViewBinder<T extends UserMessageActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		
		
		// findRequiredView fails with the quoted description if the id is absent, so the layout
		// must contain every id listed here.
		view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
		target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
		view = finder.findRequiredView(source, R.id.user_nickname, "field 'userNickname'");
		target.userNickname = finder.castView(view, R.id.user_nickname, "field 'userNickname'");
		view = finder.findRequiredView(source, R.id.layout_head, "method 'onViewClicked'");
		// The debouncing listener ignores a quick repeat tap, so a double tap reaches
		// onViewClicked once.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
						View p0
					) {
						target.onViewClicked(p0);
					}
				}
		);
		view = finder.findRequiredView(source, R.id.layout_nickname, "method 'onViewClicked'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
						View p0
					) {
						target.onViewClicked(p0);
					}
				}
		);
		view = finder.findRequiredView(source, R.id.layout_password, "method 'onViewClicked'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
						View p0
					) {
						target.onViewClicked(p0);
					}
				}
		);
		
	}
	
	@Override
	public void unbind(T target) {
		// Only the view fields are released; the listeners stay on the views.
		target.userHead = null;
		target.userNickname = null;
	}
}
