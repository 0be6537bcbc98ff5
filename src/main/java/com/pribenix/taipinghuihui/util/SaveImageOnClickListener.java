/*
 * Click listener that passes the imagePath given at construction to
 * ShareUtil.getInstance().saveImageFromUrl with the stored context, then reports the click to
 * BeidouAutoTrackHelper.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

public class SaveImageOnClickListener implements View.OnClickListener {

    private final Context context;
    private final String imagePath;

    public SaveImageOnClickListener(Context context, String imagePath) {
        this.context = context;
        this.imagePath = imagePath;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // The path is handed over unchanged, and any saving or error handling belongs to
        // ShareUtil.
        ShareUtil.getInstance().saveImageFromUrl(context, imagePath);
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
