package app.ui.dialog.impl;

import android.app.Dialog;
import android.content.Context;

public class DialogBase extends Dialog {

    /**
     * Passes the screen's context to Dialog.
     */
    protected DialogBase(Context context) {
        super(context);
    }
}
