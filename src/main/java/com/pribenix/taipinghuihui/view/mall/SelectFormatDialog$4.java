package com.pribenix.taipinghuihui.view.mall;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * Buy button: forwards to the listener, which must be set, and does not close the dialog itself.
 */
public class SelectFormatDialog$4 implements View.OnClickListener {
    public final SelectFormatDialog dialog;

    public SelectFormatDialog$4(SelectFormatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        SelectFormatDialog.getListener(this.dialog).buy();
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }
}
