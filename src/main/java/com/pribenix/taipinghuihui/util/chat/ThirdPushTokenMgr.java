/*
 * Holds a tag made from the class's simple name and a single instance created when the nested
 * holder class is first initialized.
 */
package com.pribenix.taipinghuihui.util.chat;

public class ThirdPushTokenMgr {
    public static final String TAG = ThirdPushTokenMgr.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    public static class ThirdPushTokenHolder {
        public static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }

}
