package com.pribenix.taipinghuihui.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the soft keyboard for an edit field.
 */
public class KeyBoardUtils {

    /**
     * Focuses the field at once and shows the keyboard; used on dialogs already shown.
     */
    public static void showSoftKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the keyboard once the screen has laid the field out (a short delay, as a screen that
     * is still starting has no window to show it on).
     */
    public static void openKeyboard(final EditText editText, final Context context) {
        if (editText == null) {
            return;
        }
        editText.postDelayed(() -> showSoftKeyboard(editText, context), 300);
    }
}
