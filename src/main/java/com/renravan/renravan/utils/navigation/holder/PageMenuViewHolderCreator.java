package com.renravan.renravan.utils.navigation.holder;

import android.view.View;

/**
 * Item layout and holder factory of a PageMenuLayout.
 */
public interface PageMenuViewHolderCreator {

    int getLayoutId();

    AbstractHolder createHolder(View itemView);
}
