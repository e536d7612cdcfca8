/*
 * Both constructors end in the two-argument one, so the spinner colour from R.color.colorMain is
 * set however the view is created.
 */
package com.renravan.renravan.utils.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.renravan.renravan.R;

/**
 * Pull-to-refresh layout in the app's main colour.
 */
public class MyRefreshLayout extends SwipeRefreshLayout {

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorMain);
    }
}
