/*
 * Makes RadioButtons anywhere below this layout behave as one group, even inside nested layouts.
 * When inflation finishes, a recursive walk attaches one shared listener to each RadioButton it
 * finds and keeps only the first button already marked checked. When a button later becomes
 * checked, the listener unchecks the button recorded in checkedId, records the new id and reports
 * it to the group's listener. Only buttons present when inflation finishes are hooked.
 */
package com.renravan.renravan.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose RadioButtons may sit in nested layouts: checking one unchecks the others.
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * Id of the checked button, or View.NO_ID when none is checked; the previous button is found
     * again through findViewById, so buttons need distinct ids.
     */
    private int checkedId = View.NO_ID;
    /**
     * Raised only around the programmatic uncheck, so the callback that uncheck fires returns at
     * once.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        // Example: A is checked and the user checks B. A is found by id under this layout and
        // unchecked with the guard raised, checkedId becomes B, and the listener receives B.
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            View old = findViewById(checkedId);
            if (old instanceof RadioButton) {
                protectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        checkedId = button.getId();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hooking has to wait until inflation has added the children declared in XML.
        hookButtons(this);
    }

    private void hookButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // If XML marks several buttons checked, the first one met in depth-first order
                // wins and later ones are unchecked; this fires no group logic because the
                // button's listener is attached only after this step.
                if (button.isChecked()) {
                    if (checkedId != View.NO_ID) {
                        button.setChecked(false);
                    } else {
                        checkedId = button.getId();
                    }
                }
                button.setOnCheckedChangeListener(childListener);
            } else if (child instanceof ViewGroup) {
                hookButtons((ViewGroup) child);
            }
        }
    }
}
