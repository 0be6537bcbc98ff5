/*
 * Focus listener for the login name field that shows the full name while the field has focus and,
 * when it overflows, a shortened one ending in "..." otherwise, keeping the full text in the
 * activity's inputName.
 */
package com.evletix.cntplogin.ui;

import android.view.View;

/**
 * 用户名输入框焦点变化时：获得焦点显示完整用户名，失去焦点时超出宽度的用户名截断并以"..."结尾显示
 */

public class FocusTruncateListener implements View.OnFocusChangeListener {
    public final TPLoginActivity activity;

    public FocusTruncateListener(TPLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //获取当前的输入值
        String inputInText = activity.getNameEditText().getText().toString();
        if (activity.isTextOverflowing(activity.getNameEditText()) || (inputInText.endsWith("..."))) {
            if (hasFocus && activity.getInputName() != null) {
                // Putting back the saved full text undoes the shortening done when focus last left
                // the field.
                activity.getNameEditText().setText(activity.getInputName());
                activity.getNameEditText().setSelection(activity.getInputName().length());
            } else {
                // Example: a field 300 px wide holding 20 characters that measure 400 px gives 15
                // visible characters, so the first 12 plus "..." are shown.
                int leftTempCharNum = activity.calcVisibleChars(activity.getNameEditText());
                activity.setInputName(activity.getNameEditText().getText().toString());
                activity.setDisplayName(activity.getInputName().substring(0, leftTempCharNum - 3) + "...");
                activity.getNameEditText().setText(activity.getDisplayName());
            }
        } else {
            //录入该值
            activity.setInputName(activity.getNameEditText().getText().toString());
        }
    }
}
