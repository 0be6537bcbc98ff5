/*
 * Stand-in for the "Beidou" analytics SDK (com.galretix.analytics.android.sdk), a host service that
 * cannot be reached here. Only what the app calls; it records nothing and sends nothing.
 */
package com.galretix.analytics.android.sdk;

import android.view.View;

import org.json.JSONObject;

public class BeidouAPI {
    private static final BeidouAPI INSTANCE = new BeidouAPI();

    public static BeidouAPI sharedInstance() {
        return INSTANCE;
    }

    public void setViewProperties(View view, JSONObject properties) {
    }

    public void signIn(String userId) {
    }

    public void signUp(String eventName, JSONObject properties) {
    }
}
