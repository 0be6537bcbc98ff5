package app.ui.dialog.impl;

import android.app.Dialog;

public class DialogBase extends Dialog {

    /**
     * Passes a null context to Dialog.
     */
    protected DialogBase() {
        super(null);
    }
}
