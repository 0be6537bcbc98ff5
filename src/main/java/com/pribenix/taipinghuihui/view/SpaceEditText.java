/*
 * A TextWatcher rewrites the field whenever its text is not already in groups of four. It keeps
 * the cursor after the same number of non-space characters as before the rewrite, and a flag stops
 * the rewrite from handling the change it makes itself.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Number field that shows what is typed in groups of four with a space between
 * ("6222 0200 1234"); getText() keeps the spaces, callers strip them.
 */
public class SpaceEditText extends AppCompatEditText {

    /**
     * Set while the watcher replaces the text, since that replace calls afterTextChanged again.
     */
    private boolean formatting;

    public SpaceEditText(Context context) {
        this(context, null);
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String grouped = group(s.toString());
                // Text that is already grouped is left alone, which also ends the chain of
                // callbacks.
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    int cursor = getSelectionEnd();
                    // Counts the non-space characters before the cursor: with "6222 0" and the
                    // cursor at 6, the count is 5.
                    int digitsBefore = s.subSequence(0, Math.min(cursor, s.length())).toString().replace(" ", "").length();
                    s.replace(0, s.length(), grouped);
                    // The cursor is set after the replace, because the replace changes the text's
                    // length.
                    setSelection(cursorFor(grouped, digitsBefore));
                    formatting = false;
                }
            }
        });
    }

    /**
     * Removes all spaces and then groups again from the start, so typing or deleting in the middle
     * moves later spaces: "62220 2001" becomes "6222 0200 1".
     */
    static String group(String text) {
        String raw = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            // A space goes before every character at an index that is a multiple of four, except
            // the first.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Returns the index just after the given number of non-space characters, placed before any
     * space that follows them: in "6222 0200", 4 gives 4 and 5 gives 6.
     */
    private static int cursorFor(String grouped, int digits) {
        int seen = 0;
        for (int i = 0; i < grouped.length(); i++) {
            if (seen == digits) {
                return i;
            }
            if (grouped.charAt(i) != ' ') {
                seen++;
            }
        }
        // Reached when the count equals all the non-space characters, so the cursor goes to the
        // end.
        return grouped.length();
    }
}
