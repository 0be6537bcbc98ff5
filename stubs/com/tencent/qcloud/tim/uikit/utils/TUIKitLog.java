// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.utils.TUIKitLog): writes to the Android log.
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
