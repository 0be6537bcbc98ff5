/*
 * Does nothing of its own: each new intent goes to the superclass and then, with this activity, to
 * the push auto-track helper.
 */
package com.pribenix.taipinghuihui.apshare;

import android.app.Activity;
import android.content.Intent;

import com.galretix.analytics.android.sdk.BeidouDataInstrumented;
import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ShareEntryActivity extends Activity {
    @Override
    @BeidouDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
