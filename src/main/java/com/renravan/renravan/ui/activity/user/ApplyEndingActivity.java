/*
 * A static confirmation screen that only inflates its layout and sets up no views or events.
 */
package com.renravan.renravan.ui.activity.user;

import com.renravan.renravan.R;
import com.renravan.renravan.base.BaseActivity;

/**
 * describe：申请已提交
 */

public class ApplyEndingActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apply_ending;
    }

    @Override
    protected void initViewsAndEvents() {


    }

}
