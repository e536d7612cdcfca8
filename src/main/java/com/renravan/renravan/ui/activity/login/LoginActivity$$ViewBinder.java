/*
 * Connects LoginActivity's views to the activity. bind looks up each view by id in source, assigns
 * eleven of them to the activity's fields, and gives eight views debounced click listeners that
 * forward to onViewClick or onViewClicked. unbind clears the same eleven fields, so those fields
 * are only usable between a bind and an unbind.
 */
package com.renravan.renravan.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

/**
 * Generic on T so one binder serves LoginActivity or any subclass, and target is declared final so
 * the listeners below can capture it.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view just long enough to attach its listener, and is reused for
        // every view that gets one.
        View view;

        // findRequiredView raises an error when the id is missing from source, and castView
        // converts the view to the field's declared type; the quoted text names the field in any
        // resulting error message.
        target.loginPassword = finder.castView((View) finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'"), R.id.login_password, "field 'loginPassword'");
        target.imagePassword = finder.castView((View) finder.findRequiredView(source, R.id.image_password, "field 'imagePassword'"), R.id.image_password, "field 'imagePassword'");
        target.loginQuick = finder.castView((View) finder.findRequiredView(source, R.id.login_quick, "field 'loginQuick'"), R.id.login_quick, "field 'loginQuick'");
        target.imageQuick = finder.castView((View) finder.findRequiredView(source, R.id.image_quick, "field 'imageQuick'"), R.id.image_quick, "field 'imageQuick'");
        target.layoutFirst = finder.castView((View) finder.findRequiredView(source, R.id.layout_first, "field 'layoutFirst'"), R.id.layout_first, "field 'layoutFirst'");
        target.layoutSecond = finder.castView((View) finder.findRequiredView(source, R.id.layout_second, "field 'layoutSecond'"), R.id.layout_second, "field 'layoutSecond'");
        target.passwordPhone = finder.castView((View) finder.findRequiredView(source, R.id.password_phone, "field 'passwordPhone'"), R.id.password_phone, "field 'passwordPhone'");
        target.passwordPass = finder.castView((View) finder.findRequiredView(source, R.id.password_pass, "field 'passwordPass'"), R.id.password_pass, "field 'passwordPass'");
        target.quickPhone = finder.castView((View) finder.findRequiredView(source, R.id.quick_phone, "field 'quickPhone'"), R.id.quick_phone, "field 'quickPhone'");
        target.quickCode = finder.castView((View) finder.findRequiredView(source, R.id.quick_code, "field 'quickCode'"), R.id.quick_code, "field 'quickCode'");
        // quick_get_code is the only view that is both stored in a field and given a listener, so
        // it is looked up once and used for both.
        view = (View) finder.findRequiredView(source, R.id.quick_get_code, "field 'quickGetCode' and method 'onViewClick'");
        target.quickGetCode = finder.castView(view, R.id.quick_get_code, "field 'quickGetCode'");
        // DebouncingOnClickListener drops further clicks until the main thread has worked through
        // its queue after the first one, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These views get listeners but no field, since the activity has no field for them.
        view = (View) finder.findRequiredView(source, R.id.password_login, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.quick_login, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.now_register, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.forget_password, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The back button and the two tab headers route to onViewClicked instead of onViewClick.
        view = (View) finder.findRequiredView(source, R.id.login_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_password, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_quick, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the click listeners set in bind stay on their views.
        target.loginPassword = null;
        target.imagePassword = null;
        target.loginQuick = null;
        target.imageQuick = null;
        target.layoutFirst = null;
        target.layoutSecond = null;
        target.passwordPhone = null;
        target.passwordPass = null;
        target.quickPhone = null;
        target.quickCode = null;
        target.quickGetCode = null;
    }
}
