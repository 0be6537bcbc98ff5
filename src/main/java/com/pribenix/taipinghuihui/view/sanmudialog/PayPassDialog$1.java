package com.pribenix.taipinghuihui.view.sanmudialog;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * Back-button handler: it dismisses the dialog, then throws.
 */
public class PayPassDialog$1
        implements View.OnClickListener {
    public final PayPassDialog this$0;


    public PayPassDialog$1(PayPassDialog dialog) {
        this.this$0 = dialog;
    }


    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        this.this$0.dismiss();
        // Reached only if dismiss returns, which it never does.
        throw null;
    }
}
