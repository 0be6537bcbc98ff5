/*
 * Stand-in for the "Beidou" analytics SDK (com.galretix.analytics.android.sdk), a host service that
 * cannot be reached here. Only what the app calls; it records nothing and sends nothing.
 */
package com.galretix.analytics.android.sdk.stat;

import android.app.Activity;

/** Exposure statistics: no activity is tracked for exposure here. */
public class HBHStatistical {
    private static final HBHStatistical INSTANCE = new HBHStatistical();

    public static HBHStatistical getInstance() {
        return INSTANCE;
    }

    public boolean isNeedExpoActivity(Activity activity) {
        return false;
    }
}
