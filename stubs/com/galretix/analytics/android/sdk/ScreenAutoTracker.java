/*
 * Stand-in for the "Beidou" analytics SDK (com.galretix.analytics.android.sdk), a host service that
 * cannot be reached here. Only what the app calls; it records nothing and sends nothing.
 */
package com.galretix.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/** A page that names itself and its properties to the page-view tracker. */
public interface ScreenAutoTracker {
    String getPageUrl();

    JSONObject getProperties() throws JSONException;
}
