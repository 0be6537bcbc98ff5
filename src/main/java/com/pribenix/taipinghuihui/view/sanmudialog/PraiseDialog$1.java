package com.pribenix.taipinghuihui.view.sanmudialog;

import widget.text.TextChangeListener;

/**
 * Rewrites the field as a normalized integer, or drops the last character when parsing fails.
 */
public class PraiseDialog$1
extends TextChangeListener {
    public final PraiseDialog this$0;

    public PraiseDialog$1(PraiseDialog praiseDialog) {
        this.this$0 = praiseDialog;
    }

    @Override
    public void onChanged() {
        String text = this.this$0.editText.getText().toString();
        // An empty field is left alone, so the user can clear it.
        if (text.length() == 0) {
            return;
        }
        try {
            // Rewriting with the parsed value strips leading zeros: "007" becomes "7". setText
            // fires this listener again with the normalized text.
            this.this$0.editText.setText((CharSequence)("" + Integer.parseInt(text)));
            this.this$0.setValue(Integer.parseInt(text));
        }
        catch (Exception e) {
            // Non-numeric or out-of-int-range input loses its last character. Repeated passes trim
            // it until it parses or becomes empty.
            this.this$0.editText.setText(text.subSequence(0, text.length() - 1));
        }
        // Puts the cursor back at the end after the rewrite.
        this.this$0.editText.setSelection(this.this$0.editText.getText().toString().length());
    }
}
