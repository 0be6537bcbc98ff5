package com.pribenix.taipinghuihui.view.mall;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * Add to cart button: forwards to the listener, which must be set, then reports the click.
 */
public class SelectFormatDialog$3 implements View.OnClickListener{
    public final SelectFormatDialog dialog;

    public SelectFormatDialog$3(SelectFormatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        SelectFormatDialog.getListener(this.dialog).addShoppingcart();
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }
}
