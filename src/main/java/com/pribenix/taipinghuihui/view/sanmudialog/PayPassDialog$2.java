package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.util.KeyBoardUtils;

/**
 * Tapping re-opens the soft keyboard on the password field, using the context captured when the
 * listener was made.
 */
public class PayPassDialog$2
        implements View.OnClickListener {
    public final Context val$context;
    public final PayPassDialog this$0;


    public PayPassDialog$2(PayPassDialog dialog, Context context) {
        this.this$0 = dialog;
        this.val$context = context;
    }


    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // passeditview must already be bound, or this dereference fails.
        KeyBoardUtils.showSoftKeyboard(this.this$0.passeditview.getEdit(), this.val$context);
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
