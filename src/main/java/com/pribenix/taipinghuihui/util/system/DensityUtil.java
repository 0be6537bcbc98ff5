/*
 * Rescales an activity's display metrics so that a design width of 375 units fills the whole
 * screen width, while keeping the user's font-scale ratio for text. The first call records the
 * application's real density and scaledDensity and registers a callback that refreshes
 * scaledDensity when the configuration changes. Every call then derives the target values from the
 * application metrics and writes them into the activity's metrics.
 */
package com.pribenix.taipinghuihui.util.system;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DensityUtil {
    //设计图的宽度
    private static final int WIDTH = 375;

    public static float density;
    public static float scaledDensity;

    public static float setScaledDensity(float scaledDensity) {
        DensityUtil.scaledDensity = scaledDensity;
        return scaledDensity;
    }

    /**
     * 按设计图宽度适配当前Activity的屏幕密度
     * @param activity activity
     * @param application application
     */
    public static void adaptDensity(Activity activity, Application application) {
        //字体适配方案
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();

        // Zero means the real values have not been captured yet, so the configuration callback is
        // registered only once.
        if (density == 0) {
            //获取当前屏幕的真实density和scaledDensity
            density = displayMetrics.density;
            scaledDensity = displayMetrics.scaledDensity;

            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        //获取文字缩放比例
                        setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //具体的适配数值
        //设计图的宽度为375
        float targetDensity = displayMetrics.widthPixels / (float) WIDTH;
        // Keeps the font-scale ratio: a 1080 px wide screen gives 1080 / 375 = 2.88, and a real
        // ratio of 3.3 / 3.0 = 1.1 gives 2.88 × 1.1 = 3.168.
        float targetScaledDensity = targetDensity * (scaledDensity / density);
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        // 160 dpi is the baseline for density 1.0, so 2.88 becomes 460.8, truncated to 460.
        activityDisplayMetrics.densityDpi = (int) (160 * targetDensity);
    }

}
