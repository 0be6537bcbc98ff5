/*
 * Wraps a view's click listener so that a callback fires only after a set number of quick clicks
 * in a row. Each click is still reported to the analytics auto-track helper, whether or not the
 * callback fires.
 */
package app.util;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;

import j.m0.b.callback.VoidCallback;

/**
 * 点击工具
 */

public class ClickUtil {


    /**
     * 设置连续点击
     *
     * @param clickTime    点击次数
     * @param intervalTime 多长时间内
     */
    public static void setMultiClickListener(View view, int clickTime, int intervalTime, VoidCallback listener) {
        // One-element arrays hold the last click time and running count, because the lambda can
        // only capture effectively final locals; each call keeps its own counter. The gap is
        // measured from the previous click, so with clickTime 3 and intervalTime 500, clicks at 0,
        // 300 and 600 ms count 1, 2, 3 and fire.
        final long[] mTime = {0};
        int[] mCount = {0};
        view.setOnClickListener(v -> {
            if (System.currentTimeMillis() - mTime[0] < intervalTime) {
                mCount[0] = mCount[0] + 1;
            } else {
                mCount[0] = 1;
            }
            mTime[0] = System.currentTimeMillis();
            if (mCount[0] >= clickTime) {
                // Resetting to 0 makes the next streak start over.
                mCount[0] = 0;
                listener.callback();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }else {
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
