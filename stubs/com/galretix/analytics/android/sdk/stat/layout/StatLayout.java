/*
 * Stand-in for the "Beidou" analytics SDK (com.galretix.analytics.android.sdk), a host service that
 * cannot be reached here. Only what the app calls; it records nothing and sends nothing.
 */
package com.galretix.analytics.android.sdk.stat.layout;

import android.content.Context;
import android.widget.FrameLayout;

/** The transparent layer the SDK lays over a window to watch exposures; it watches nothing. */
public class StatLayout extends FrameLayout {
    public StatLayout(Context context) {
        super(context);
    }
}
