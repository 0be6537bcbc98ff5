/*
 * An abstract TextWatcher that stores the text before and after each edit and calls onChanged only
 * when the two differ.
 */
package com.pribenix.taipinghuihui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 仅在文本内容确实改变时回调 onChanged
 */

public abstract class MyTextWatcher implements TextWatcher {
    public String beforeS;
    public String afterS;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeS = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        afterS = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Depends on the TextWatcher order: before, then on, then after. Replacing "abc" with an
        // identical "abc" gives no callback.
        if (!beforeS.equals(afterS)) {
            onChanged();
        }
    }

    public abstract void onChanged();

}
