package com.pribenix.taipinghuihui.view.sanmudialog;

import android.view.View;
import android.widget.EditText;

import widget.dialog.BaseDialog;

/**
 * Numeric input dialog. Its click handler does nothing, and setValue always throws.
 */
public class PraiseDialog extends BaseDialog implements View.OnClickListener {

    public EditText editText;
    @Override
    public void onClick(View v) {
    }
    /**
     * Always throws a NullPointerException.
     */
    public final void setValue(int publicNum){
        throw null;
    }

    protected PraiseDialog() {
        super(null);
    }
}
