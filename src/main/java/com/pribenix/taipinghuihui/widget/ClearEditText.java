/*
 * Shows a clear icon in the end drawable slot only while the field is focused and holds text, and
 * empties the field when a finger lifts on that icon. Focus changes and every text change call
 * updateClear, which works the icon out again from the current state. Clearing the text fires the
 * text watcher, so the icon then hides itself.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit field with a clear button at its end, shown while the focused field holds text; a tap
 * on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Null if the platform icon cannot be loaded; updateClear then puts nothing in the end slot,
     * so no icon ever shows.
     */
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // 16dp in pixels, for example 48 px at density 3. The bounds must be set here because
            // setCompoundDrawablesRelative draws a drawable at its own bounds.
            int size = (int) (16 * context.getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // A later setOnFocusChangeListener call replaces this listener, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClear());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClear();
    }

    private void updateClear() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; start, top and bottom drawables set elsewhere are kept.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit zone runs from where the end padding area begins to the inner edge of the
            // plain padding. With width 600, paddingEnd 20 and a 48 px icon with no drawable
            // padding, that is x from 532 to 580.
            int start = getWidth() - getTotalPaddingEnd();
            if (event.getX() >= start && event.getX() <= getWidth() - getPaddingEnd()) {
                setText("");
                // Consumed, so EditText's own handling of this lift is skipped.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
