/*
 * Stand-in for ConvenientBanner 2.x's page holder (com.bigkoo.convenientbanner.holder.Holder),
 * which no registry here serves: makes one page's view and fills it with its item.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
