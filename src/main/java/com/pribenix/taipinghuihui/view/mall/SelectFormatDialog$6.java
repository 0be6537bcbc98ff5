package com.pribenix.taipinghuihui.view.mall;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * Cancel button: forwards to the listener, then reports the click.
 */
public class SelectFormatDialog$6 implements View.OnClickListener {
    public final SelectFormatDialog dialog;

    public SelectFormatDialog$6(SelectFormatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        SelectFormatDialog.getListener(this.dialog).doCancle();
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }
}
