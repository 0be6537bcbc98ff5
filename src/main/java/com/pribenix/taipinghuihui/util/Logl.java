/*
 * Static wrappers over android.util.Log at error and debug level; String.valueOf turns a null msg
 * into the text "null".
 */
package com.pribenix.taipinghuihui.util;

import android.util.Log;

/**
 * Short-hand debug log with one fixed tag.
 */
public class Logl {

    private static final String TAG = "Logl";

    private Logl() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
