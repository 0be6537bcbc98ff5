/*
 * Caches display metrics in static fields for dp/sp conversion and sets a transparent status bar.
 * initMetrics must run first: until then density is 0, so dpToPx returns 0, and scaledDensity is
 * -1, so spToPx gives negative sizes.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil2 {
    /**
     * -1 marks the metrics as not yet loaded.
     */
    public static float scaledDensity = -1;
    public static float density;
    public static int screenWidth;

    public static void initMetrics() {
        // Uses the system resources, so the values follow the device display, not any activity
        // configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    public static float getDensity() {
        return density;
    }

    public static int dpToPx(float dip) {
        // Adding 0.5 before truncating rounds to nearest: with density 3, 10.2 dp gives 31.1 and
        // then 31.
        float px = dip * getDensity() + 0.5f;
        return (int) px;
    }

    public static float getScaledDensity() {
        return scaledDensity;
    }

    public static int spToPx(float sp) {
        return (int) (sp * getScaledDensity() + 0.5f);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 设置内容延伸到状态栏下并使状态栏透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        // Below KitKat, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The layout flags let content draw under the status bar.
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                // effect.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // KitKat has no setStatusBarColor, so the translucent-status flag is used instead.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}
