/*
 * Stand-in for the "Beidou" analytics SDK (com.galretix.analytics.android.sdk), a host service that
 * cannot be reached here. Only what the app calls; it records nothing and sends nothing.
 */
package com.galretix.analytics.android.sdk.aop.push;

import android.content.Context;
import android.content.Intent;

/** Push-open tracking calls woven into receivers and activities. */
public class PushAutoTrackHelper {
    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onUMengActivityMessage(Intent intent) {
    }
}
