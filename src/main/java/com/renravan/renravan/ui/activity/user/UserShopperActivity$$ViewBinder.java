/*
 * Connects UserShopperActivity to its layout. bind looks up the image, name, phone and two
 * browse-count views by id and stores them in the activity's fields. It then gives the back button
 * and three menu rows click listeners that all call onViewClicked. unbind releases only the five
 * view fields.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renravan.renravan.R;

public class UserShopperActivity$$ViewBinder<T extends UserShopperActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;


        // Each lookup fails, naming the quoted field, if the layout lacks that id. castView then
        // checks that the view matches the field's type, so the layout and field types must agree.
        view = finder.findRequiredView(source, R.id.shopper_image, "field 'shopperImage'");
        target.shopperImage = finder.castView(view, R.id.shopper_image, "field 'shopperImage'");
        view = finder.findRequiredView(source, R.id.shopper_name, "field 'shopperName'");
        target.shopperName = finder.castView(view, R.id.shopper_name, "field 'shopperName'");
        view = finder.findRequiredView(source, R.id.shopper_phone, "field 'shopperPhone'");
        target.shopperPhone = finder.castView(view, R.id.shopper_phone, "field 'shopperPhone'");
        view = finder.findRequiredView(source, R.id.see_today, "field 'seeToday'");
        target.seeToday = finder.castView(view, R.id.see_today, "field 'seeToday'");
        view = finder.findRequiredView(source, R.id.see_history, "field 'seeHistory'");
        target.seeHistory = finder.castView(view, R.id.see_history, "field 'seeHistory'");
        // The back button is bound like the rows and handled in onViewClicked, which finishes the
        // activity.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        // Each row gets its own debouncing listener, which ignores a tap arriving right after
        // another, so a double tap calls onViewClicked once. The activity tells rows apart by view
        // id.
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
        view = finder.findRequiredView(source, R.id.shopper_know, "method 'onViewClicked'");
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
        view = finder.findRequiredView(source, R.id.write_off, "method 'onViewClicked'");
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
        view = finder.findRequiredView(source, R.id.sign_message, "method 'onViewClicked'");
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
        // Listeners attached in bind stay on the views; only the field references are cleared.
        target.shopperImage = null;
        target.shopperName = null;
        target.shopperPhone = null;
        target.seeToday = null;
        target.seeHistory = null;
    }
}
