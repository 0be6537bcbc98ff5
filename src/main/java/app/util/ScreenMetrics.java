/*
 * Lazily creates one shared instance that caches screen width, height and density read from an
 * Activity's default display.
 */
package app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高，密度获取
 */
public class ScreenMetrics {
    public int screenHeight = 0;
    public int screenWidth = 0;
    public float density = 0;
    public static ScreenMetrics instance;

    public static ScreenMetrics getInstance() {
        if (instance == null) {
            instance = new ScreenMetrics();
        }
        return instance;
    }

    /**
     * Each value is read only while it is still zero, so later calls keep the first reading, even
     * after rotation. The method returns the static instance rather than this.
     */
    public ScreenMetrics updateScreenMetrics(Activity mActivity) {
        if (screenWidth == 0 || screenHeight == 0) {
            screenWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        }

        if (density == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            density = dm.density;
        }
        return instance;
    }
}
