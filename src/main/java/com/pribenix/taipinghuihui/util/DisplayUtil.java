package com.pribenix.taipinghuihui.util;

import android.content.res.Resources;

/**
 * Screen size read from the system display metrics, for code without a context at hand.
 */
public class DisplayUtil {

    public static int getScreenWidthNew() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
