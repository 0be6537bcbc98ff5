/*
 * Click listener that finishes the held detail activity, which also removes it from the
 * application's activity list through its finish override, then reports the clicked view to the
 * Beidou auto-track helper.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

public class BackClickListener implements View.OnClickListener {

    public final BaseNewsDetailWithEmptyActivity activity;

    public BackClickListener(BaseNewsDetailWithEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    @BeidouInstrumented
    public void onClick(final View view) {
        activity.finish();
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }
}
