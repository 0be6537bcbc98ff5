package com.pribenix.taipinghuihui.view.mall;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * Confirm button: only forwards to the listener and leaves closing the dialog to it.
 */
public class SelectFormatDialog$2 implements View.OnClickListener {
    public final SelectFormatDialog dialog;

    public SelectFormatDialog$2(SelectFormatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        SelectFormatDialog.getListener(this.dialog).doConfirm();
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }
}
