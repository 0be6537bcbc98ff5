/*
 * Adds a full-window StatLayout to an activity's decor view, only when HBHStatistical's
 * isNeedExpoActivity check passes for that activity.
 */
package com.galretix.analytics.android.sdk.stat.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.galretix.analytics.android.sdk.stat.HBHStatistical;

public class LayoutManager {

    public static void wrap(Activity activity) {
        if (!HBHStatistical.getInstance().isNeedExpoActivity(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The layout is added as the decor view's last child, filling both axes.
        if (decorView != null && decorView instanceof ViewGroup) {
            StatLayout statLayout = new StatLayout(activity);
            ((ViewGroup) decorView).addView(statLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
