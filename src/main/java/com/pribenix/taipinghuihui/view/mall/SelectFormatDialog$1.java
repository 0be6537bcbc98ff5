package com.pribenix.taipinghuihui.view.mall;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * Close button: dismisses first, then reports the click to analytics.
 */
public class SelectFormatDialog$1 implements View.OnClickListener {
    public final SelectFormatDialog dialog;

    public SelectFormatDialog$1(SelectFormatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        this.dialog.dismiss();
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }
}
