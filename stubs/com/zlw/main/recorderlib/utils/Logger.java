// Stand-in for zlw RecordManager's Logger (library not served): formatted info logging.
package com.zlw.main.recorderlib.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
