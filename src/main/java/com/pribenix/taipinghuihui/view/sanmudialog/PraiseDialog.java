/*
 * Dialog whose EditText is limited to integer input by IntegerInputListener, which passes each
 * parsed value to setValue.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.view.View;
import android.widget.EditText;

import widget.dialog.BaseDialog;
import widget.text.TextChangeListener;

public class PraiseDialog extends BaseDialog implements View.OnClickListener {

    public EditText editText;
    @Override
    public void onClick(View v) {
    }
    public final void setValue(int publicNum){
        throw null;
    }

    protected PraiseDialog() {
        super(null);
    }

    /**
     * Rewrites the text as the integer it parses to, so "007" becomes "7". Empty text is left as
     * it is.
     */
    public static class IntegerInputListener
    extends TextChangeListener {
        public final PraiseDialog dialog;

        public IntegerInputListener(PraiseDialog praiseDialog) {
            this.dialog = praiseDialog;
        }

        @Override
        public void onChanged() {
            String text = this.dialog.editText.getText().toString();
            if (text.length() == 0) {
                return;
            }
            try {
                this.dialog.editText.setText((CharSequence)("" + Integer.parseInt(text)));
                this.dialog.setValue(Integer.parseInt(text));
            }
            catch (Exception e) {
                // Text that does not parse loses its last character. Examples are a letter, or a
                // value above Integer.MAX_VALUE such as "2147483648".
                this.dialog.editText.setText(text.subSequence(0, text.length() - 1));
            }
            // The cursor goes to the end after either rewrite.
            this.dialog.editText.setSelection(this.dialog.editText.getText().toString().length());
        }
    }
}
