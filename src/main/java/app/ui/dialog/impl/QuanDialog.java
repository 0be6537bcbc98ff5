/*
 * A Dialog that holds a DialogQuanAdapter and offers a static helper. The helper passes a numeric
 * value and text to the given dialog's handleResult.
 */
package app.ui.dialog.impl;

import android.app.Dialog;
import android.content.Context;

import com.pribenix.taipinghuihui.ui.minenew.quan.adapter.DialogQuanAdapter;

public class QuanDialog extends Dialog {
    public DialogQuanAdapter adapter;

    protected QuanDialog(Context context) {
        super(context);
    }

    public static void dispatchResult(QuanDialog dialogBase, int value, String text) {
        dialogBase.handleResult(value, text);
    }

    public final void handleResult(int value, String text) {
        throw null;
    }
}
