/*
 * Keeps a clear icon in the end compound-drawable slot in step with focus and text, recomputing it
 * after every text change and every focus change. A tap released over that icon empties the text,
 * which runs the same watcher, so the icon hides and OnChangeListener receives the empty text.
 */
package com.renravan.renravan.utils.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear button at its end while it has focus and text; reports every change.
 */
public class EditTextWithDel extends AppCompatEditText {

    public interface OnChangeListener {
        void onChange(Editable editable);
    }

    private Drawable deleteDrawable;
    private OnChangeListener onChangeListener;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform's default EditText look for views built in
        // code.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon's edge is 1.2 × text size, e.g. 48 px for 40 px text; explicit bounds are
        // needed because setCompoundDrawables draws with the bounds it is given.
        int size = (int) (getTextSize() * 1.2f);
        deleteDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
                if (onChangeListener != null) {
                    onChangeListener.onChange(s);
                }
            }
        });
        updateDeleteIcon();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // The drawable is only null before the constructor has created it.
        if (deleteDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Start, top and bottom drawables are passed back unchanged; only the end slot toggles.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the icon's left edge, measured inward from the right padding, to
        // the view's edge; e.g. width 600, right padding 20 and a 48 px icon give x > 532.
        // Consuming the up event keeps the tap from also reaching the text field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - deleteDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
