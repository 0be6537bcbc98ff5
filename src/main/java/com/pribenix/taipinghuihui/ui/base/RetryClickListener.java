/*
 * Click listener that passes a retry tap to BaseListFragment.onRetry, which does nothing unless
 * overridden, and then reports the click to the tracking helper.
 */
package com.pribenix.taipinghuihui.ui.base;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

class RetryClickListener implements View.OnClickListener {

    private final BaseListFragment fragment;

    public RetryClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        fragment.onRetry();
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

}
